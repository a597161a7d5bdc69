/*
 * Eight public string fields with no methods; day and month are stored beside the full date.
 */
package com.garralia.easyquick.secure.cloudbrowser.Model;

public class ModelNotification {

    public String date;
    public String id;
    public String status;
    public String type;
    public String title;
    public String message;
    public String day;
    public String month;

}
