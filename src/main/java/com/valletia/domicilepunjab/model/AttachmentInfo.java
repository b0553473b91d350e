/*
 * Serializable pair of an attachment type and its file name.
 */
package com.valletia.domicilepunjab.model;

import java.io.Serializable;

public class AttachmentInfo implements Serializable
{
    private String type;

    private String fileName;
}
