/*
 * Seven public string fields with no methods; amounts, dates and mobile number are all kept as
 * text.
 */
package com.garralia.easyquick.secure.cloudbrowser.Model;

public class ModelBalanceTransfer {

    public String date;
    public String status;
    public String amount;
    public String wallet_name;
    public String transaction_amount;
    public String transaction_date;
    public String mobile_no;
}
