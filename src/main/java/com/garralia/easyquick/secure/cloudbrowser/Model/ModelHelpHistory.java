package com.garralia.easyquick.secure.cloudbrowser.Model;

/**
 * One help ticket from HelpHistory. Every value, including the date, is kept as an unparsed string.
 */
public class ModelHelpHistory {

    public String id;
    public String subject;
    public String message;
    public String date;
    /**
     * "0" means pending and "1" means solved. Any other value is shown as is.
     */
    public String status;
}
