/*
 * Shows PdfContent rows in a RecyclerView list whose base adapter also takes a native ad layout,
 * and offers a text filter over those rows. The list in items is the one bound to rows and is the
 * same object given to the base constructor. allItems is a separate master copy filled by
 * setAllItems; SubjectFilter searches it and copies the result back into items. Each bound row
 * colours title words that match searchQuery, and shows viewer buttons and a delete icon depending
 * on mode, selectionMode and the item's selected flag. Clicks go to openPdf, openDescription or
 * the two listener interfaces, so setAllItems must run before filtering or the filter yields an
 * empty list.
 */
package letest.ncertbooks.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midanix.adapter.NativeAdsListAdapter;
import com.helper.util.BaseUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import karnataka.board.textbooks.R;

import letest.ncertbooks.ImportantInfoDesActivity;
import letest.ncertbooks.MyApplication;
import letest.ncertbooks.model.PdfContent;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class DownloadsAdapter extends NativeAdsListAdapter {


    /**
     * Read once in the constructor; while false, the view-count line stays hidden on every row.
     */
    private final boolean showStats;
    /**
     * Rows are bound from this list, and the filter clears and refills this very object, so
     * callers holding the same reference see those changes.
     */
    private ArrayList<PdfContent> items;
    /**
     * Master copy that SubjectFilter searches; it starts empty and only setAllItems fills it.
     */
    private ArrayList<PdfContent> allItems;
    private Activity activity;
    private int mode;
    private String courseName;
    /**
     * The types are crossed: this DeleteListener field receives taps on a whole row, while
     * deleteListener below is an ItemClickListener that receives taps on the delete icon.
     */
    private DeleteListener itemClickListener;
    private ItemClickListener deleteListener;
    private String categoryName;
    /**
     * While true, the viewer buttons and delete icon are hidden, and a tap on the row background
     * opens the description instead of the PDF.
     */
    boolean selectionMode = false;
    private boolean contentArticle = false;
    private SubjectFilter filter = new SubjectFilter();
    /**
     * Kept lowercase so highlightMatches can compare it with lowercased titles; the default empty
     * string splits to a single empty word, which gives a zero-length span.
     */
    private String searchQuery = "";
    /**
     * Hex strings parsed with Color.parseColor to fill each row's circle; the index comes from
     * pickRandomColor.
     */
    private String[] colorPalette = {
            "#13c4a5", // Aqua Green
            "#10a4b8", // Teal Blue
            "#8a63b3", // Lavender
            "#3b5295", // Deep Blue
            "#fdbd57", // Warm Orange
            "#f6624e", // Vivid Coral
            "#e7486b", // Bright Pink
            "#9c4274"  // Mauve
    };

    public Filter getSearchFilter() {
        return filter;
    }

    /**
     * Replaces the master copy with a shallow clone of list; items and the screen stay as they are
     * until the filter runs again.
     */
    public void setAllItems(ArrayList<PdfContent> list) {
        this.allItems.clear();
        this.allItems.addAll((ArrayList<PdfContent>) list.clone());

    }

    /**
     * Lowercased with the default locale to match how highlightMatches lowercases titles; a null
     * argument would throw here.
     */
    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery.toLowerCase(Locale.getDefault());
    }

    /**
     * Article rows open their description through the row-tap listener instead of a PDF viewer.
     */
    public void setContentArticle(boolean contentArticle) {
        this.contentArticle = contentArticle;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setDeleteListener(ItemClickListener listener) {
        this.deleteListener = listener;
    }

    public interface ItemClickListener {
        void onDeleteClick(PdfContent pdfContent);
    }

    /**
     * The DeleteListener argument becomes the row-tap listener; showStats is fixed for the
     * adapter's lifetime.
     */
    public DownloadsAdapter(Activity activity, ArrayList<PdfContent> items, int mode, DeleteListener itemClickListener, String cateName, String cname) {
        super(activity, items, R.layout.ads_native_unified_card, null);
        this.items = items;
        this.allItems = new ArrayList<>();
        this.activity = activity;
        this.mode = mode;
        this.courseName = cname;
        this.itemClickListener = itemClickListener;
        this.categoryName = cateName;
        this.showStats = SupportUtil.isEnableStatsInCurrentFlavour(activity);
    }


    public interface DeleteListener {
        void onItemClick(PdfContent content);
    }

    @Override
    protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_subects,
                        parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    protected void onAbstractBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Without a list there is nothing to bind, so the holder keeps whatever it showed before.
        if (items == null) {
            return;
        }
        if (holder instanceof ViewHolder) {
            final ViewHolder myHolder = (ViewHolder) holder;
            // ViewHolder.onClick reads items at this stored index, so it refers to whatever item
            // was bound last.
            myHolder.position = position;
            if (items.get(position).getRemark() != null)
                myHolder.circleText.setText("" + items.get(position).getRemark());
            else
                myHolder.circleText.setText("");

            myHolder.titleText.setText(items.get(position).getTitle());
            highlightMatches(myHolder, items.get(position).getTitle());

            // An empty caption hides both the subtitle and its divider; otherwise the subtitle
            // joins caption and thumbnail, e.g. "Part 1" and "PDF" give "Part 1 . PDF".
            if (items.get(position).getCaption().equalsIgnoreCase("")) {
                myHolder.subtitleText.setVisibility(View.GONE);
                myHolder.divider.setVisibility(View.GONE);

            } else {
                myHolder.subtitleText.setText(items.get(position).getCaption() + " . " + items.get(position).getThumbnail());
                myHolder.subtitleText.setVisibility(View.VISIBLE);
                myHolder.divider.setVisibility(View.VISIBLE);
            }
            // A new index into the palette is drawn on every bind, so a row's circle colour can
            // change each time it is rebound.
            int randomColor = pickRandomColor();

            // The cast requires the circle's background to be a GradientDrawable; any other
            // drawable throws ClassCastException here.
            GradientDrawable customdr = (GradientDrawable) myHolder.colorCircle.getBackground();
            customdr.setColor(Color.parseColor(colorPalette[randomColor]));

            // Selected rows get the downloaded-list card colour, and only in mode 3 outside
            // selection mode do they also show the delete icon.
            if (items.get(position).isSelected()) {
                myHolder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.themeDownloadedList));
                myHolder.deleteIcon.setVisibility(!selectionMode && mode == 3 ? View.VISIBLE : View.GONE);
            } else {
                myHolder.card.setCardBackgroundColor(activity.getResources().getColor(R.color.themePlaceHolderBackgroundCardColor));
                myHolder.deleteIcon.setVisibility(View.GONE);
            }

            // Shown only when stats are enabled and the view count is above zero; the text itself
            // is the item's note placed into the views string.
            if (showStats && items.get(position).getViewCount() > 0) {
                myHolder.viewCountText.setText(activity.getString(R.string.views, items.get(position).getNote()));
                myHolder.viewCountText.setVisibility(View.VISIBLE);
            } else {
                myHolder.viewCountText.setVisibility(View.GONE);
            }

            // The advanced button passes true and the basic button passes false to openPdf; a tap
            // on the row background also passes true.
            if (mode == 3 && !selectionMode && !contentArticle) {
                myHolder.pdfViewerLayout.setVisibility(View.VISIBLE);
                myHolder.advancedButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPdf(position, true);
                    }
                });
                myHolder.basicButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openPdf(position, false);
                    }
                });
                myHolder.backgroundLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // selectionMode is read at tap time, so a row bound outside selection mode
                        // opens the description if selection mode was switched on later without a
                        // rebind.
                        if (!selectionMode)
                            openPdf(position, true);
                        else
                            openDescription(position);
                    }
                });
            } else {
                myHolder.pdfViewerLayout.setVisibility(View.GONE);
                myHolder.pdfViewerLayout.setVisibility(View.GONE);
            }
        }


    }

    public void setCategoryName(String cateName) {
        this.categoryName = cateName;
    }

    /**
     * Builds the download URL from the item and hands it to the PDF download screen, forwarding
     * the negation of type.
     */
    private void openPdf(int position, boolean type) {

        if (this.activity == null) {
            return;
        }
        // The position is captured when the row is bound, so this check rejects taps after the
        // filter has shortened the list.
        if (this.items == null || this.items.size() <= position) {
            return;
        }
        // Without a PDF file name no URL can be built, so a centred toast is shown and nothing
        // opens.
        if (TextUtils.isEmpty(this.items.get(position).getPdf())) {
            BaseUtil.showToastCentre(activity, "No PDF File");
            return;
        }
        // An empty pdfPath falls back to the stored base URL plus "download-pdf/"; for content id
        // 42 and file "ch1.pdf" this gives base + "download-pdf/42/ch1.pdf".
        String pdfUrl = TextUtils.isEmpty(this.items.get(position).getPdfPath()) ? (AppPreferences.getBaseUrl(MyApplication.getInstance()) + "download-pdf/") : this.items.get(position).getPdfPath();
        pdfUrl += this.items.get(position).getContentId() + "/" + this.items.get(position).getPdf();
        SupportUtil.openPdfDownloadActivity(activity, items.get(position).getContentId(), items.get(position).getTitle(), items.get(position).getPdf(), pdfUrl, this.courseName, false, !type, items.get(position).getViewCount());
    }

    /**
     * Opens ImportantInfoDesActivity, passing the item's pdf field as "des" along with its title
     * and id; it has the same guards as openPdf.
     */
    private void openDescription(int position) {
        if (this.activity == null) {
            return;
        }
        if (this.items == null || this.items.size() <= position) {
            return;
        }

        Intent i = new Intent(activity, ImportantInfoDesActivity.class);
        i.putExtra("des", this.items.get(position).getPdf());
        i.putExtra("title", this.items.get(position).getTitle());
        i.putExtra("id", this.items.get(position).getContentId());
        activity.startActivity(i);
    }

    /**
     * A new Random is made on each call, and it yields any index of the palette.
     */
    private int pickRandomColor() {
        Random rand = new Random();

        int randomColorIndex = rand.nextInt(colorPalette.length);
        return randomColorIndex;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's views and acts as click listener for both the delete icon and the whole
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private TextView circleText;
        private TextView titleText;
        private View divider;
        private TextView subtitleText;
        private LinearLayout colorCircle;
        private LinearLayout pdfViewerLayout;
        private Button advancedButton;
        private Button basicButton;
        ImageView deleteIcon;
        private CardView card;
        private LinearLayout backgroundLayout;
        public int position;

        private final TextView viewCountText;

        public ViewHolder(View itemView) {
            super(itemView);
            circleText = itemView
                    .findViewById(R.id.tv_class_circle_text);
            titleText = itemView.findViewById(R.id.tv_class_text);
            divider = itemView.findViewById(R.id.v_class_name);
            subtitleText = itemView.findViewById(R.id.tv_class_name);
            colorCircle = itemView.findViewById(R.id.ll_circle_color);
            pdfViewerLayout = itemView.findViewById(R.id.ll_checkpdfviwer);
            backgroundLayout = itemView.findViewById(R.id.ll_background);
            advancedButton = itemView.findViewById(R.id.btn_advancedviewer);
            basicButton = itemView.findViewById(R.id.btn_basicviewer);
            deleteIcon = itemView.findViewById(R.id.iv_delete_pdf);
            viewCountText = itemView.findViewById(R.id.tv_view_count);
            deleteIcon.setOnClickListener(this);
            card = itemView.findViewById(R.id.cardview1);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The delete icon goes to deleteListener and any other view goes to itemClickListener;
            // both look up items at the position stored during binding.
            if (view.getId() == R.id.iv_delete_pdf) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(items.get(position));
                }
            } else {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items.get(position));
                }
            }
        }
    }

    /**
     * Colours the first occurrence of each space-separated query word in the title. For the title
     * "Science Part 1" and the query "part", the match runs from index 8 to 12. Any exception is
     * printed and leaves the title as it is.
     */
    private void highlightMatches(ViewHolder myHolder, String subjectName) {
        try {
            String subjectLower = subjectName.toLowerCase(Locale.getDefault());
            // The span is built on the text already set in titleText, so the colours from all
            // words add up on one Spannable.
            Spannable SpanString = Spannable.Factory.getInstance().newSpannable(myHolder.titleText.getText());
            String[] splittedQuery = this.searchQuery.split(" ");
            for (String word : splittedQuery) {
                if (subjectLower.contains(word)) {
                    int query_start_index = subjectLower.indexOf(word);
                    int query_end_index = query_start_index + word.length();
                    SpanString.setSpan(new ForegroundColorSpan(Color.parseColor("#E8970F")), query_start_index, query_end_index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    myHolder.titleText.setText(SpanString, TextView.BufferType.SPANNABLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filter runs performFiltering off the main thread and publishResults on it; both read adapter
     * fields directly.
     */
    private class SubjectFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            String searchString = charSequence.toString().toLowerCase();


            PdfContent pinnedSubject = null;
            ArrayList<PdfContent> values = new ArrayList<PdfContent>(allItems.size());
            // An empty query skips matching and returns the master list unchanged.
            if (!searchString.equals("")) {
                for (PdfContent subject : allItems) {
                    // The item with model id 1 never goes through title matching; if several have
                    // that id, only the last one seen is kept.
                    if (subject.getModelId() != 1) {
                        if (subject.getTitle().toLowerCase().contains(searchString)) {
                            values.add(subject);
                        }
                    } else
                        pinnedSubject = subject;
                }
                // the item with model id 1 is always kept, placed second when possible
                if (pinnedSubject != null)
                    values.add(Math.min(1, values.size()), pinnedSubject);
                filterResults.values = values;
                filterResults.count = values.size();
            } else {
                // The master list itself is returned, but publishResults copies its contents into
                // items, so the two stay separate objects.
                filterResults.values = allItems;
                filterResults.count = allItems.size();
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Results arriving with null values leave the shown list empty after the clear.
            items.clear();
            notifyDataSetChanged();
            if (filterResults.values != null) {
                items.addAll((ArrayList<PdfContent>) filterResults.values);
                notifyDataSetChanged();
            }
        }
    }
}
