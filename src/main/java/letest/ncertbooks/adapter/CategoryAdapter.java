/*
 * Lists textbook categories as cards, each with an icon, a title, a gradient background and a move
 * icon for reordering. Each holder stores the position it was last bound to, because its click
 * listeners are set once at creation and must report the row it currently shows. Tapping the move
 * icon passes that position to the OnOrderChangeListener. Tapping the card or row opens
 * BooksActivity for the miscellaneous category, or ClassesActivity for any other, with extras
 * built from the item.
 */
package letest.ncertbooks.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.model.CategoryItem;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.Constants;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    /**
     * Holds the caller's list reference, so changes the caller makes appear on the next bind.
     */
    private ArrayList<CategoryItem> items;
    private Context context;
    private OnOrderChangeListener listener;

    public CategoryAdapter(Context context, ArrayList<CategoryItem> items, OnOrderChangeListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.publisher_list_textbooks, parent, false);
        CategoryHolder holder = new CategoryHolder(view, listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.icon.setImageResource(items.get(position).getImageRes());
        // The background resource must be a GradientDrawable, or the cast throws.
        GradientDrawable drawable = (GradientDrawable) context.getResources().getDrawable(items.get(position).getBackgroundRes());
        // setBackground exists only from Jelly Bean on, so older versions use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.background.setBackgroundDrawable(drawable);
        } else {
            holder.background.setBackground(drawable);
        }
        // Lets the click handler, registered once in the holder constructor, find the item for
        // this binding.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The item view, the card and the move icon share this one listener, and onClick tells them
     * apart by view id.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        OnOrderChangeListener listener;
        private TextView title;
        private ImageView icon;
        private ImageView moveIcon;
        private RelativeLayout background;
        private CardView card;

        public CategoryHolder(View itemView, OnOrderChangeListener listener) {
            super(itemView);
            this.listener = listener;
            title = itemView.findViewById(R.id.tv_publisher_name);
            icon = itemView.findViewById(R.id.iv_publisher);
            moveIcon = itemView.findViewById(R.id.iv_position_move);
            background = itemView.findViewById(R.id.rl_textbooks_list);
            card = itemView.findViewById(R.id.cardview1);
            itemView.setOnClickListener(this);
            moveIcon.setOnClickListener(this);
            card.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the row with isSelected true, and the listener decides how the order
            // changes.
            if (view.getId() == R.id.iv_position_move) {
                listener.onOrderChange(position, true);
            } else {

                // The miscellaneous category opens a book list directly, with a fixed subject id
                // and name and with recent downloads hidden. The tag_download extra is the title
                // appended to an empty string, so a null title becomes "null".
                if(items.get(position).getId() == Constants.miscellaneousId) {
                    Intent intent = new Intent(context, BooksActivity.class);
                    intent.putExtra("subjectId", AppConstant.MISCELLANEOUSID);
                    intent.putExtra("subjectName", "Miscellaneous");
                    intent.putExtra("miscellaneous", true);
                    intent.putExtra("isShowRecentDownloaded", false);
                    intent.putExtra("tag_download", "" + items.get(position).getTitle());
                    context.startActivity(intent);
                }else {
                    // Any other category opens the class list, with its id as langids plus its
                    // tabs flag and its title.
                    Intent intent = new Intent(context, ClassesActivity.class);
                    intent.putExtra("booktype", "TextBooks");
                    intent.putExtra("langids",  items.get(position).getId());
                    intent.putExtra("tabs_show", items.get(position).getTabsShow());
                    intent.putExtra("tag_download", items.get(position).getTitle());
                    intent.putExtra("title", items.get(position).getTitle());

                    // The PYP_KARNATAKA category also adds type 15, is_pyp_type true and a
                    // host_type extra.
                    if (items.get(position).getId() == Constants.PYP_KARNATAKA) {
                        intent.putExtra("type", 15);
                        intent.putExtra("is_pyp_type", true);
                        intent.putExtra("host_type", "translater_host");
                    }
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * Receives the row position and a flag, which this adapter always passes as true.
     */
    public interface OnOrderChangeListener {
        void onOrderChange(int position, boolean isSelected);
    }
}
