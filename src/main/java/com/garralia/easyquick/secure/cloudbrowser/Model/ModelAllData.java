/*
 * Four public string fields, a full id and a banner id for each prefix.
 */
package com.garralia.easyquick.secure.cloudbrowser.Model;

public class ModelAllData {

    public String a_fullId;

    public String f_fullId;

    public String a_bannerId;

    public String f_bannerId;

}
