/*
 * Binds Category items to RecyclerView rows, choosing a grid slot or a list slot for each row.
 * When gridMode is set, getItemViewType gives every row CATEGORY_TYPE_NOTES_PRACTICE_TEST;
 * otherwise each row gives its own category type, and onCreateViewHolder inflates the grid slot
 * only for that type. onBindViewHolder fills a colored circle with short text taken from the
 * title, shows the full title, and may show a view count. Taps pass the bound row position to the
 * Response.OnClickListener given to the constructor.
 */
package letest.ncertbooks.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import karnataka.board.textbooks.R;

import letest.ncertbooks.model.Category;
import com.helper.callback.Response;
import letest.ncertbooks.utils.CategoryType;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.SupportUtil;

public class ClassGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Background colors for the title circle. randomColorIndex picks from indexes 0 to 6, so a
     * row's circle color can change each time the row is rebound.
     */
    private String[] colors = new String[]{"#13c4a5", "#10a4b8", "#8a63b3", "#3b5295", "#fdbd57", "#f6624e", "#e7486b", "#9c4274"};
    private ArrayList<Category> classes;
    private Context context;
    private boolean gridMode, statsEnabled;
    private Response.OnClickListener<Integer> clickListener;
    /**
     * Parent category id. IMO, NSO and NAVODAYA_VIDYALAYA make the circle show the stripped title
     * rather than a single letter.
     */
    private final int categoryId;

    public void setGridMode(boolean gridMode) {
        this.gridMode = gridMode;
    }

    public ClassGridAdapter(Context context, int categoryId, ArrayList<Category> classes, Response.OnClickListener<Integer> clickListener, int layoutType) {
        this.categoryId = categoryId;
        this.classes = classes;
        this.context = context;
        this.clickListener = clickListener;
        // Evaluated once, so view counts appear only if this was true when the adapter was built.
        statsEnabled = SupportUtil.isEnableStatsInCurrentFlavour(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if(i == CategoryType.CATEGORY_TYPE_NOTES_PRACTICE_TEST) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slot_grid_classes, viewGroup, false);
            return new ClassGridViewHolder(view);
        }else{
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slot_list_classes, viewGroup, false);
            return new ClassGridViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // CATEGORY_TYPE_NOTES_PRACTICE_TEST selects the grid layout
        return gridMode ? CategoryType.CATEGORY_TYPE_NOTES_PRACTICE_TEST : classes.get(position).getCategoryType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassGridViewHolder) {
            ClassGridViewHolder viewHolder = (ClassGridViewHolder) holder;
            viewHolder.position = position;
            Category category = classes.get(position);
            // Grid rows and notes/practice-test rows fill the circle only when the category has no
            // image. With an image, the circle keeps its text and color from the layout.
            if(category.getCategoryType() == CategoryType.CATEGORY_TYPE_NOTES_PRACTICE_TEST || gridMode) {
                if(TextUtils.isEmpty(category.getImage())) {
                    // These categories and numeric titles show the title without its class prefix
                    if ((categoryId == Constants.IMO || categoryId == Constants.NSO || categoryId == Constants.NAVODAYA_VIDYALAYA ||
                            TextUtils.isDigitsOnly(category.getTitle())) || gridMode)
                        viewHolder.circleText.setText(stripPrefix(category.getTitle(), getClassPrefix(category.getTitle())));

                    else {
                        // Other parents get the first character of the title, or "I" when the
                        // title is empty.
                        String title;
                        if(TextUtils.isEmpty(category.getTitle()))
                            title = "I";
                        else
                            title = category.getTitle().charAt(0) + "";
                        viewHolder.circleText.setText(title);
                    }
                    ((GradientDrawable) viewHolder.circleColor.getBackground()).setColor(Color.parseColor(colors[randomColorIndex()]));
                }
                // In grid mode the icon is hidden and the circle text made white, whether or not
                // an image exists.
                if(gridMode) {
                    viewHolder.icon.setVisibility(View.GONE);
                    viewHolder.circleText.setTextColor(Color.WHITE);
                }
            } else if(TextUtils.isEmpty(category.getImage())) {
                ((GradientDrawable) viewHolder.circleColor.getBackground()).setColor(Color.parseColor(colors[randomColorIndex()]));
                // Rows of other types with no image get a random circle color, no icon and white
                // text. Titles longer than one character are cut to their first character.
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.circleText.setTextColor(Color.parseColor("#FFFFFF"));
                if(category.getTitle().length() > 1)
                    viewHolder.circleText.setText(category.getTitle().substring(0, 1));
            }
            viewHolder.classText.setText(category.getTitle());
            // The count line shows only when stats are enabled and the view count is positive. Its
            // text is the category's extra info formatted into R.string.views.
            if (statsEnabled && category.getViewCount() > 0) {
                viewHolder.viewCountText.setText(context.getString(R.string.views, category.getExtraInfo()));
                viewHolder.viewCountText.setVisibility(View.VISIBLE);
            } else
                viewHolder.viewCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Checks "D.T. ED - " before "th" and falls back to "Class " for null or unmatched titles. For
     * example, "10th" yields "th" and the circle shows "10"; "Class 5" yields "Class " and shows
     * "5".
     */
    private String getClassPrefix(String s) {
        if (s != null) {
            if (s.contains("D.T. ED - "))
                return "D.T. ED - ";
            if (s.contains("th"))
                return "th";
        }
        return "Class ";
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    private int randomColorIndex() {
        Random r = new Random();
        return r.nextInt(7);
    }

    /**
     * String.replace removes every occurrence of the prefix, not only a leading one.
     */
    private String stripPrefix(String s, String prefix) {
        return s.replace(prefix, "");
    }


    /**
     * onBindViewHolder writes position, so onClick reports the row last bound to this holder.
     */
    public class ClassGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView circleText, classText ,viewCountText;
        private View circleColor;
        ImageView icon;
        public int position;

        ClassGridViewHolder(View viewItem) {
            super(viewItem);
            circleText = viewItem.findViewById(R.id.tv_class_circle_text);
            classText = viewItem.findViewById(R.id.tv_class_text);
            circleColor = viewItem.findViewById(R.id.ll_circle_color);
            icon = viewItem.findViewById(R.id.iv_class_icon);
            viewCountText = viewItem.findViewById(R.id.tv_view_count);
            viewItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null)
                clickListener.onItemClicked(view, position);
        }
    }
}
