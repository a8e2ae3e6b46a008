/*
 * Renders BookItem entries as colored category tiles, each with a title and either an icon or a
 * short text. onCreateViewHolder and onBindViewHolder delegate to the public createCategoryHolder
 * and bindCategory. Those inflate the tile layout and fill it from the item at that position. Taps
 * report the bound position to the NewsCategoryClickListener.
 */
package letest.ncertbooks.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

import letest.ncertbooks.model.BookItem;

public class NewsCategoryAdapter extends RecyclerView.Adapter {
    private Context context;
    private NewsCategoryClickListener listener;
    private ArrayList<BookItem> items;

    public NewsCategoryAdapter(Context context, NewsCategoryClickListener listener, ArrayList<BookItem> items) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createCategoryHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because this adapter has one view type and every holder comes from
        // createCategoryHolder.
        bindCategory((NewsCategoryViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public NewsCategoryViewHolder createCategoryHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ncert_main_news_category_child, parent, false);
        return new NewsCategoryViewHolder(view);
    }

    public void bindCategory(NewsCategoryViewHolder holder, int position) {
        holder.position = position;
        // The item's subtitle holds the tile color string. Color.parseColor throws
        // IllegalArgumentException if it is not a color string such as "#RRGGBB".
        holder.colorLayout.setBackgroundColor(Color.parseColor(items.get(position).getSubtitle()));
        holder.title.setText(items.get(position).getTitle());
        // The downloaded flag picks the display. True shows an icon whose drawable resource id is
        // the item's bookId. False hides the icon and shows the filePath string as text.
        if (items.get(position).isDownloaded()) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.countText.setVisibility(View.GONE);
            holder.icon.setImageDrawable(getIconDrawable(items.get(position).getBookId()));

        }else{
            holder.icon.setVisibility(View.GONE);
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(items.get(position).getFilePath());
        }
    }

    /**
     * On API 21 and above the themed getDrawable is used; below that, ContextCompat resolves the
     * drawable. An id that is not a drawable resource throws Resources.NotFoundException.
     */
    private Drawable getIconDrawable(int id){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return context.getResources().getDrawable(id,context.getTheme());
        else
            return ContextCompat.getDrawable(context,id);
    }


    public interface NewsCategoryClickListener {
        void onCategoryClicked(int pos);
    }


    /**
     * position is set on each bind, so onClick reports the row currently shown.
     */
    public class NewsCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView title, countText;
        public int position;
        private LinearLayout colorLayout;
        private ImageView icon;

        public NewsCategoryViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_ncert_news_cat);
            icon = itemView.findViewById(R.id.iv_ncert_news_cat);
            countText = itemView.findViewById(R.id.tv_ncert_icon_cat);
            colorLayout = itemView.findViewById(R.id.ll_update_categories);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A null listener ignores taps.
            if (listener != null)
                listener.onCategoryClicked(position);
        }
    }

}
