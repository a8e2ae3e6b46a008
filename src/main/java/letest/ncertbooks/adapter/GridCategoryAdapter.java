/*
 * Shows categories as grid cards, each with a title and an icon, and routes a card tap by category
 * id to one of three screens. The miscellaneous id opens BooksActivity with a fixed subject id and
 * name. The Pre_Algebra_Algebra_Calculus_Geometry_Concepts id opens SubjectsActivity with the id
 * as classid. Every other id opens ClassesActivity with langids, tabs_show and title, and unlike
 * CategoryAdapter it sends no tag_download extra and offers no reorder action.
 */
package letest.ncertbooks.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import karnataka.board.textbooks.R;

import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.model.CategoryItem;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.Constants;

public class GridCategoryAdapter extends RecyclerView.Adapter<GridCategoryAdapter.GridCategoryHolder> {

    /**
     * Keeps the caller's list by reference and reads it on every bind and every click.
     */
    private ArrayList<CategoryItem> items;
    private Context context;

    public GridCategoryAdapter(Context context, ArrayList<CategoryItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public GridCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.publisher_list,parent,false);
        GridCategoryHolder holder = new GridCategoryHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(GridCategoryHolder holder, final int position) {
        holder.title.setText(items.get(position).getTitle());
        holder.icon.setImageResource(items.get(position).getImageRes());

      // A new listener is set on each bind and captures that bind's position, so a recycled card
      // routes by the item it now shows.
      holder.card.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Compared against AppConstant.MISCELLANEOUSID, which is also sent as the subjectId
            // extra.
            if(items.get(position).getId() == AppConstant.MISCELLANEOUSID) {
                Intent intent = new Intent(context, BooksActivity.class);
                intent.putExtra("subjectId", AppConstant.MISCELLANEOUSID);
                intent.putExtra("subjectName", "Miscellaneous");
                intent.putExtra("miscellaneous", true);
                intent.putExtra("isShowRecentDownloaded", false);
                context.startActivity(intent);
            }else if(items.get(position).getId() == Constants.Pre_Algebra_Algebra_Calculus_Geometry_Concepts){
                Intent intent = new Intent(context, SubjectsActivity.class);
                // The category id itself is sent as classid, alongside its title.
                intent.putExtra("classid", items.get(position).getId());
                intent.putExtra("title", items.get(position).getTitle());
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(context, ClassesActivity.class);
                intent.putExtra("langids", items.get(position).getId());
                 intent.putExtra("tabs_show", items.get(position).getTabsShow());
                intent.putExtra("title", items.get(position).getTitle());
                context.startActivity(intent);
            }
        }
    });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GridCategoryHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;
        private CardView card;

        /**
         * Finds views once per holder, so the inflated layout must provide these ids.
         */
        public GridCategoryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_publisher_name);
            icon = itemView.findViewById(R.id.iv_publisher);
            card = itemView.findViewById(R.id.cardview1);
        }
    }
}
