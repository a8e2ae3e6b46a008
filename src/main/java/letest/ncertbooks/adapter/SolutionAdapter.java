/*
 * Shows SubCategory items as icon-and-title slots. A tap passes the tapped item itself, not its
 * index, to a Response.OnClickListener.
 */
package letest.ncertbooks.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.helper.callback.Response;

import java.util.List;

import karnataka.board.textbooks.R;

import letest.ncertbooks.model.SubCategory;

public class SolutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SubCategory> items;
    private final Response.OnClickListener<SubCategory> listener;


    /**
     * The list is held by reference, so later changes to it appear once the adapter is notified.
     */
    public SolutionAdapter(List<SubCategory> items, Response.OnClickListener<SubCategory> listener) {
      this.items = items;
      this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SolutionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slot_solution,
                viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SolutionViewHolder) {
            SolutionViewHolder viewHolder = (SolutionViewHolder) holder;
            viewHolder.position = position;
            SubCategory item = items.get(position);
            viewHolder.title.setText(item.getTitle());
            // The item's position field serves as the image resource id, so it must name a valid
            // drawable.
            viewHolder.icon.setImageResource(item.getPosition());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * position is stored at bind time so onClick can look the item up in the current list.
     */
    class SolutionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView icon;
        TextView title;
        int position;

        public SolutionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_home_category);
            title = itemView.findViewById(R.id.tv_home_category);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is called without a null check, so a null listener passed to the
            // constructor makes a tap throw NullPointerException.
            listener.onItemClicked(v, items.get(position));
        }
    }



}
