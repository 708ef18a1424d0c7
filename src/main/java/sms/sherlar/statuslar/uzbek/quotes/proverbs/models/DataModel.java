package sms.sherlar.statuslar.uzbek.quotes.proverbs.models;

/**
 * One message of a section's asset, read by Gson from {"message": "..."}.
 */
public class DataModel {

    private String message;

    public String getMessage() {
        return message;
    }
}
