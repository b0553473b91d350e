/*
 * Serializable holder for an app message, a link and two update flags stored as ints.
 */
package com.valletia.domicilepunjab.model;

import java.io.Serializable;

public class AppInfo implements Serializable
{
    private String message;
    private String link;
    private int forcedUpdate;
    private int optionalUpdate;
}
