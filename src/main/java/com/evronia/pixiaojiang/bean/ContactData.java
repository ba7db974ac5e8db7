/*
 * Gson model of the contact reply, reusing AboutData.Page under "contact".
 */
package com.evronia.pixiaojiang.bean;

public class ContactData {

    private AboutData.Page contact;

    public AboutData.Page getContact() {
        return contact;
    }
}
