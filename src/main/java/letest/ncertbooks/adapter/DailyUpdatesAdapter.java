/*
 * Passes the list and an ad layout to the NativeAdsListAdapter base, and builds its own daily
 * update rows through the onAbstract hooks using the caller's row layout. Each bound row shows a
 * title, a date, an optional view count, the bookmark state and an image whose path is built from
 * the stored base URL. Row buttons open the full description, toggle a bookmark in both the
 * database and the list, share the description as plain text, or delete the entry after
 * confirmation. Binding the last row calls the OnLimitReachedListener, and completed ad loading is
 * forwarded to the OnAdLoadedListener.
 */
package letest.ncertbooks.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.midanix.AdCallback;
import com.midanix.adapter.NativeAdsListAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import karnataka.board.textbooks.R;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.activity.DailyUpdateFullDesActivity;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.model.SubjectItem;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.pref.AppPreferences;

public class DailyUpdatesAdapter extends NativeAdsListAdapter<RecyclerView.ViewHolder> {
    private final OnAdLoadedListener listener;
    private final boolean statsEnabled;
    private ArrayList<SubjectItem> items;
    private OnLimitReachedListener limitListener;

    private int layoutRes = 0;
    private Context context;

    public DailyUpdatesAdapter(Activity context, ArrayList<SubjectItem> items, int layoutId, OnAdLoadedListener listener, OnLimitReachedListener limitListener) {
        // The anonymous callback captures the listener parameter, because the field is not yet
        // assigned while super runs; a null listener means completion is ignored.
        super(context, items, R.layout.native_pager_ad_app_install, new AdCallback() {
            @Override
            public void onComplete() {
                if (listener != null) listener.onAdLoaded();
            }
        });
        this.listener = listener;
        this.limitListener = limitListener;
        this.items = items;
        this.layoutRes = layoutId;
        this.context = context;
        // Read once here, so the flavour's stats setting holds for the adapter's whole life.
        this.statsEnabled = SupportUtil.isEnableStatsInCurrentFlavour(context);
    }

    @Override

    protected RecyclerView.ViewHolder onAbstractCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        return new DailyUpdateViewHolder(view);
    }

    @Override

    protected void onAbstractBindViewHolder(RecyclerView.ViewHolder abstractViewHolder, final int position) {
        // Only DailyUpdateViewHolder rows are filled here; any other holder is left as is.
        if (abstractViewHolder instanceof DailyUpdateViewHolder) {
            final DailyUpdateViewHolder viewHolder = (DailyUpdateViewHolder) abstractViewHolder;
            viewHolder.title.setText(items.get(position).getTitle());
            // The category view shows the update time.
            viewHolder.category.setText(items.get(position).getUpdatedAt());
            // The count is shown only if stats are enabled and the item's view count is positive.
            // Its text is R.string.views formatted with the item's extra info.
            if (statsEnabled && items.get(position).getViewCount() > 0) {
                viewHolder.viewCount.setText(context.getString(R.string.views, items.get(position).getExtraInfo()));
                viewHolder.viewCount.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewCount.setVisibility(View.GONE);
            }
            // An index of 1 marks a bookmarked entry, and any other value shows the empty
            // bookmark.
            int index = items.get(position).getIndex() == 1 ? R.drawable.bookmark_fill : R.drawable.bookmark_non_fill;
            viewHolder.bookmark.setImageResource(index);
            String baseUrl = AppPreferences.getBaseUrl(MyApplication.getInstance());
            // Removes "api/v7/" from the base URL and appends the image path, so a base of
            // "<host>/api/v7/" with image "a.jpg" gives "<host>/uploads/images/a.jpg". The same
            // drawable is shown while the image loads and if it fails.
            String url = baseUrl.replace("api/v7/", "") + "uploads/images/" + items.get(position).getImage();
            Picasso.get().load(url)
                    .placeholder(R.drawable.test_img)
                    .error(R.drawable.test_img)
                    .into(viewHolder.image);

            // These listeners are set again on every bind, so each one captures the position of
            // the latest binding.
            viewHolder.card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, DailyUpdateFullDesActivity.class);
                    intent.putExtra("id", items.get(position).getSubjectId());
                    intent.putExtra("cat_id", items.get(position).getCategoryId());
                    context.startActivity(intent);


                }
            });

            viewHolder.bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flips the flag: 1 becomes 0, and 0 or any other value becomes 1.
                    final int fav = items.get(position).getIndex() == 1 ? 0 : 1;
                    NcertDatabaseHelper helper = MyApplication.getInstance().getRepository();
                    // The database write runs inside a repository transaction before the list is
                    // updated.
                    helper.runInTransaction(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            return updateFavorite();
                        }

                        public Void updateFavorite() {
                            helper.setDailyUpdateFav(fav, items.get(position).getSubjectId());
                            return null;
                        }
                    });

                    // The replacement item carries only the fields set below, and other fields of
                    // the old item are not copied. notifyDataSetChanged then rebinds every row so
                    // the new bookmark icon shows.
                    SubjectItem item = new SubjectItem();
                    item.setSubjectId(items.get(position).getSubjectId());
                    item.setCategoryId(items.get(position).getCategoryId());
                    item.setIndex(fav);
                    item.setTitle(items.get(position).getTitle());
                    item.setDescription(items.get(position).getDescription());
                    item.setUpdatedAt(items.get(position).getUpdatedAt());
                    item.setImage(items.get(position).getImage());
                    items.remove(position);
                    items.add(position, item);
                    notifyDataSetChanged();


                }
            });
            viewHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does nothing on an empty list. The description's HTML is converted to plain
                    // text before sharing.
                    if (items != null && items.size() > 0) {
                        SupportUtil.share(Html.fromHtml(items.get(position).getDescription()).toString(), context);
                    }
                }
            });

            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDelete(position);
                }
            });

            // Fires each time the last row is bound, for example when position 9 of 10 items
            // binds, so the listener can fire more than once for the same list size.
            if (position == items.size() - 1) {
                if (limitListener != null)
                    limitListener.onLimitReached();
            }

        }

    }

    /**
     * On OK, deleteNotificationItem deletes the entry by its subject id inside a transaction. The
     * row is removed and the view refreshed only when that call returns true; otherwise the list
     * stays unchanged. Cancel only closes the dialog.
     */
    private void confirmDelete(final int position) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Are you Sure");
        builder.setMessage("Do you to want delete it ?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                NcertDatabaseHelper helper = MyApplication.getInstance().getRepository();
                helper.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        return deleteItem();
                    }

                    public Void deleteItem() {
                        if (helper.deleteNotificationItem(items.get(position).getSubjectId())) {
                            items.remove(position);
                            notifyDataSetChanged();
                        }
                        return null;
                    }
                });
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Views are found by id in the caller's layout, and a missing id leaves its field null, so
     * binding that view throws.
     */
    public class DailyUpdateViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private TextView category;
        private TextView date;
        private ImageView image;
        private ImageView bookmark;
        private ImageView share;
        private ImageView delete;
        private TextView viewCount;
        private CardView card;


        public DailyUpdateViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_update_title);
            category = itemView.findViewById(R.id.tv_update_category);
            date = itemView.findViewById(R.id.tv_update_date);
            image = itemView.findViewById(R.id.iv_update_image);
            bookmark = itemView.findViewById(R.id.iv_update_bookmark);
            share = itemView.findViewById(R.id.iv_update_share);
            delete = itemView.findViewById(R.id.iv_update_delete);
            viewCount = itemView.findViewById(R.id.tv_view_count);
            card = itemView.findViewById(R.id.cardview1);
        }
    }

    /**
     * Called each time the last row is bound.
     */
    public interface OnLimitReachedListener {
        void onLimitReached();
    }
    /**
     * Called when the base adapter's ad callback reports completion.
     */
    public interface OnAdLoadedListener {
        void onAdLoaded();
    }
}
