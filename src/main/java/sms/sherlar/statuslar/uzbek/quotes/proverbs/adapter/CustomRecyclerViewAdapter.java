package sms.sherlar.statuslar.uzbek.quotes.proverbs.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of MessageListAdapter: a RecyclerView adapter of CustomRecycleViewHolder rows.
 */
public abstract class CustomRecyclerViewAdapter extends RecyclerView.Adapter<CustomRecycleViewHolder> {
}
