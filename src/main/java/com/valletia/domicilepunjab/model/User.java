/*
 * Serializable user record: identity and login fields, a verification code, status, district and
 * location ids, contact details, device imei, a nested AppInfo and a change-password value.
 */
package com.valletia.domicilepunjab.model;

import java.io.Serializable;

public class User implements Serializable
{
    private String id;
    private String name;
    private String cnic;
    private String addedOn;
    private String username;
    private String password;
    private String verificationCode;
    private String status;
    private String districtId;
    private String locationId;
    private String addedBy;
    private String phoneNumber;
    private String email;

    private String imei;

    private AppInfo appInfo;

    private String changePassword;
}
