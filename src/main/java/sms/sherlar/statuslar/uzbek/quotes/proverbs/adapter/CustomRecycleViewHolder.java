package sms.sherlar.statuslar.uzbek.quotes.proverbs.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the holders that MessageListAdapter makes for messages and ad slots.
 */
public class CustomRecycleViewHolder extends RecyclerView.ViewHolder {

    public CustomRecycleViewHolder(View itemView) {
        super(itemView);
    }
}
