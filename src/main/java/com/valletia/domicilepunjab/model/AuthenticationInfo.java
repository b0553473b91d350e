/*
 * Serializable pairing of a User with an AppInfo, both kept private.
 */
package com.valletia.domicilepunjab.model;

import java.io.Serializable;

public class AuthenticationInfo implements Serializable
{
    private User user;

    private AppInfo appInfo;
}
