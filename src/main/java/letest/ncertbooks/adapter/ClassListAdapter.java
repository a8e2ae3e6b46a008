/*
 * Shows Category items as class rows mixed with ad placeholder rows. getItemViewType marks items
 * with category id -10 as type 2. onCreateViewHolder gives those a bare RelativeLayout that asks
 * the application's ads manager for a native ad, and inflates list_classes for all other rows. For
 * real rows, onBindViewHolder styles the circle according to layoutType and shows the title. A tap
 * notifies the ClassSelectListener, and also the ItemClickListener when setExtraValue gave a
 * positive value.
 */
package letest.ncertbooks.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import karnataka.board.textbooks.R;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.model.Category;

public class ClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String[] colors = new String[]{"#13c4a5", "#10a4b8", "#8a63b3", "#3b5295", "#fdbd57", "#f6624e", "#e7486b", "#9c4274"};
    private ArrayList<Category> classes;
    private Context context;
    private ClassSelectListener selectListener;
    private ItemClickListener clickListener;
    /**
     * layoutType sets the circle style: 1 uses a PDF drawable, 2 or 3 use a random color with a
     * shortened title, and any other value hides the circle.
     */
    private int layoutType, extraValue;
    private boolean whiteText;

    public ClassListAdapter(ArrayList<Category> classes, Context context, ClassSelectListener selectListener, int layoutType, boolean whiteText) {
        this.classes = classes;
        this.context = context;
        this.selectListener = selectListener;
        this.layoutType = layoutType;
        this.whiteText = whiteText;
    }

    /**
     * Must be above zero for the ItemClickListener to be called on taps.
     */
    public void setExtraValue(int extraValue) {
        this.extraValue = extraValue;
    }

    public void setItemClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Type 1 is every ordinary row. The only other type getItemViewType returns is 2, which
        // gets the ad placeholder.
        if (i == 1)
            return new ClassViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_classes, viewGroup, false));
        return new PlaceholderViewHolder(new RelativeLayout(viewGroup.getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        // Items with category id -10 are placeholder rows filled by the application
        if (classes != null && classes.size() > position && classes.get(position).getCategoryId() == -10)
            return 2;
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassViewHolder) {
            ClassViewHolder viewHolder = (ClassViewHolder) holder;
            viewHolder.position = position;
            // When whiteText is false, the icon is hidden and the circle text set white. When
            // true, both keep the values from the inflated layout.
            if (!whiteText) {
                viewHolder.icon.setVisibility(View.GONE);
                viewHolder.circleText.setTextColor(Color.parseColor("#FFFFFF"));
            }
            if (layoutType == 2) {
                // Layout 2 strips the prefix chosen by getClassPrefix, so "Class 7" shows "7".
                viewHolder.circleText.setText(stripPrefix(classes.get(position).getTitle(), getClassPrefix(classes.get(position).getTitle())));
                ((GradientDrawable) viewHolder.circleColor.getBackground()).setColor(Color.parseColor(colors[randomColorIndex()]));
            }else if(layoutType == 3) {
                // Layout 3 strips "Year ", turning "Year 2" into "2".
                viewHolder.circleText.setText(stripPrefix(classes.get(position).getTitle(), "Year "));
                ((GradientDrawable) viewHolder.circleColor.getBackground()).setColor(Color.parseColor(colors[randomColorIndex()]));
            }else if (layoutType == 1) {
                // Layout 1 replaces the circle background with the PDF drawable, so no
                // GradientDrawable cast happens, and colors the text with the primary dark color.
                viewHolder.circleColor.setBackground(getPdfDrawable());
                viewHolder.circleText.setTextColor(context.getResources().getColor(R.color.colorPrimaryDark));
                viewHolder.circleText.setText(stripPrefix(classes.get(position).getTitle(), "कक्षा "));
            } else {
                viewHolder.circleColor.setVisibility(View.GONE);
            }
            viewHolder.classText.setText(classes.get(position).getTitle());
        }
    }

    /**
     * Checks "D.T. ED - " first, then the Devanagari prefix literal, and falls back to "Class ",
     * which a null title also gets.
     */
    private String getClassPrefix(String s) {
        if (s != null) {
            if (s.contains("D.T. ED - "))
                return "D.T. ED - ";
            if (s.contains("कक्षा "))
                return "कक्षा ";
        }
        return "Class ";
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Returns 0 to 6, using a new Random on each call.
     */
    private int randomColorIndex() {
        Random r = new Random();
        return r.nextInt(7);
    }

    private String stripPrefix(String s, String prefix) {
        return s.replace(prefix, "");
    }

    /**
     * On API 21 and above the themed overload is used so theme attributes in the drawable resolve.
     * Older releases use the unthemed call.
     */
    private Drawable getPdfDrawable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            return context.getResources().getDrawable(R.drawable.pdf, context.getTheme());
        else
            return context.getResources().getDrawable(R.drawable.pdf);
    }

    public class ClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView circleText, classText;
        private View circleColor;
        public ImageView icon;
        public int position;

        public ClassViewHolder(View viewItem) {
            super(viewItem);
            circleText = viewItem.findViewById(R.id.tv_class_circle_text);
            classText = viewItem.findViewById(R.id.tv_class_text);
            circleColor = viewItem.findViewById(R.id.ll_circle_color);
            icon = viewItem.findViewById(R.id.iv_class_icon);
            viewItem.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // One tap can fire both listeners: the select listener first, then the click listener
            // with extraValue.
            if (selectListener != null)
                selectListener.onItemSelected(position);
            if(clickListener != null && extraValue > 0)
                clickListener.onItemClicked(position, extraValue);
        }
    }


    public interface ClassSelectListener {
        void onItemSelected(int pos);
    }

    public interface ItemClickListener {
        void onItemClicked(int pos, int extra);
    }


    /**
     * Has no child views of its own. The ad request happens once, when the holder is created, not
     * on each bind.
     */
    class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;

        public PlaceholderViewHolder(View itemView) {
            super(itemView);
            layout = (RelativeLayout) itemView;
            // An ad loads only when the application instance and its ads manager exist and ads are
            // enabled. Otherwise the row stays an empty layout.
            if (MyApplication.getInstance() != null) {
                if (MyApplication.getInstance().getAdsManager() != null && MyApplication.getInstance().getAdsManager().isAdsEnabled()) {
                    MyApplication.getInstance().getAdsManager().loadNativeAd(layout);
                }
            }
        }
    }


}
