/*
 * Four public string fields with no methods; even total_joining is kept as text.
 */
package com.garralia.easyquick.secure.cloudbrowser.Model;

public class ModelDownJoining {

    public String unique_id;
    public String user_name;
    public String mobile_no;
    public String total_joining;


}
