/*
 * Holds a list of DataModel messages behind a getter and setter that store and return the same
 * list reference.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs.models;

import java.util.ArrayList;

public class DataListModel {

    private ArrayList<DataModel> allMessages;

    public ArrayList<DataModel> getAllMessages() {
        return allMessages;
    }

    public void setAllMessages(ArrayList<DataModel> allMessages) {
        this.allMessages = allMessages;
    }
}
