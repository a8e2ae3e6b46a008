/*
 * Shows one choice per entry of the given list, and only the list's size is used, never the
 * integers in it. Each row's label comes from its position, and a tap reports that position to the
 * OnPopupSelectListener with isSelected false.
 */
package letest.ncertbooks.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

public class PopupOrderAdapter extends RecyclerView.Adapter<PopupOrderAdapter.PopupHolder> {

    private ArrayList<Integer> items;
    private Context context;
    private OnPopupSelectListener listener;

    public PopupOrderAdapter(Context context, ArrayList<Integer> items, OnPopupSelectListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PopupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.choice_list_textbooks_adapter, parent, false);
        PopupHolder holder = new PopupHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(PopupHolder holder, int position) {
        // Labels count from one: position 2 gives "<sub>Make it 3</sub>st", which Html.fromHtml
        // renders as subscript text followed by "st".
        String choice = "<sub>Make it " + (position + 1) + "</sub>st";
        holder.text.setText(Html.fromHtml(choice));
        // Kept on the holder because its click listener is set once, in the constructor.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PopupHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        OnPopupSelectListener listener;
        private TextView text;

        public PopupHolder(View itemView, OnPopupSelectListener listener) {
            super(itemView);
            this.listener = listener;
            text = itemView.findViewById(R.id.tv_choice);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Always passes false as the second argument.
            listener.onPopupSelect(position, false);
        }
    }

    public interface OnPopupSelectListener {
        void onPopupSelect(int position, boolean isSelected);
    }
}
