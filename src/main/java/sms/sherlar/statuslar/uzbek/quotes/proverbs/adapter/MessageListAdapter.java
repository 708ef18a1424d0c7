/*
 * Fills a RecyclerView with message texts from a shared list, each row offering two share buttons.
 * onCreateViewHolder picks a layout by view type, getItemViewType labels every position as a
 * message, and onBindViewHolder casts the entry to DataModel and wires its text into the row.
 * Clicks route the text to a send intent, either aimed at WhatsApp or left open for the system to
 * choose a target.
 */
package sms.sherlar.statuslar.uzbek.quotes.proverbs.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import sms.sherlar.statuslar.uzbek.quotes.proverbs.R;
import sms.sherlar.statuslar.uzbek.quotes.proverbs.models.DataModel;

public class MessageListAdapter extends CustomRecyclerViewAdapter {

    private Activity activity;
    private ArrayList<Object> objects;

    public static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    // View type for native content ads.
    public static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    // View type for message items.
    public static final int MESSAGE_VIEW_TYPE = 3;

    /**
     * Keeps the caller's list by reference, so the row count and contents follow whatever that
     * list holds when the view asks.
     */
    public MessageListAdapter(Activity activity, ArrayList<Object> objects) {
        this.activity = activity;
        this.objects = objects;
    }

    @Override
    public CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        switch (viewType) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install, parent, false);
                return new MessageListAdapter.NativeAppInstallAdViewHolder(view);

            case NATIVE_CONTENT_AD_VIEW_TYPE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false);
                return new MessageListAdapter.NativeContentAdViewHolder(view);

                default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.inflater_message, parent, false);
                return new Holder(view);
        }
    }

    @Override
    public void onBindViewHolder(CustomRecycleViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        switch (viewType) {
            case NATIVE_APP_INSTALL_AD_VIEW_TYPE:
                break;

            case NATIVE_CONTENT_AD_VIEW_TYPE:
                break;

            case MESSAGE_VIEW_TYPE:

                // The cast relies on every element at a message position being a DataModel; any
                // other object there throws ClassCastException.
                Holder viewHolder = (Holder) holder;
                final DataModel model  = (DataModel) objects.get(position);

                viewHolder.tvMessage.setText(model.getMessage());

                // Listeners are set again on every bind because holders are reused for other
                // positions; the final model makes each click share the text bound most recently,
                // not a previous row's.
                viewHolder.ivWatsAppShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onWatsAppShare(model.getMessage());
                    }
                });

                viewHolder.ivSocialShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSocialShare(model.getMessage());
                    }
                });
               break;

           default:
               break;
         }
    }


    /**
     * The row count equals the list size, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return objects.size();
    }


    /**
     * Returns the message type whatever the position holds, so onBindViewHolder only ever takes
     * its message branch.
     */
    @Override
    public int getItemViewType(int position) {

        // Every item is shown as a message.
        return MESSAGE_VIEW_TYPE;


    }


    /**
     * Looks up the text and both share icons once per inflated row, so binding only sets text and
     * listeners.
     */
    private class Holder extends CustomRecycleViewHolder {

        private TextView tvMessage;
        private ImageView ivSocialShare, ivWatsAppShare;


        private Holder(View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            ivSocialShare = itemView.findViewById(R.id.ivSocialShare);
            ivWatsAppShare = itemView.findViewById(R.id.ivWatsAppShare);

        }
    }

    private class NativeAppInstallAdViewHolder extends CustomRecycleViewHolder {

        NativeAppInstallAdViewHolder(View itemView) {
            super(itemView);

        }

    }

    private class NativeContentAdViewHolder extends CustomRecycleViewHolder {

        NativeContentAdViewHolder(View itemView) {
            super(itemView);

        }

    }



    /**
     * Setting the package sends the text only to WhatsApp; when no activity there accepts it, the
     * exception is caught and a long toast shows instead.
     */
    private void onWatsAppShare(String message) {
        Intent watsAppIntent = new Intent(Intent.ACTION_SEND);
        watsAppIntent.setType("text/plain");
        watsAppIntent.setPackage("com.whatsapp");
        watsAppIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            activity.startActivity(watsAppIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "WatsApp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * No package is set, so any installed app that accepts plain text can receive the message.
     */
    private void onSocialShare(String message) {
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
        sharingIntent.setType("text/plain");
        activity.startActivity(sharingIntent);
    }


}
