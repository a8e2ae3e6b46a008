/*
 * Wraps the app's remote endpoints. Each static fetch method puts its arguments into a string map
 * and sends it through the application's ConfigManager.getData with a host key and an endpoint
 * name. It then parses the JSON reply into model lists and takes one of two paths: it writes them
 * to the NcertDatabaseHelper repository inside runInTransaction and reports through
 * OnCustomResponse, or it hands them straight to a Callback. Failures report false with an empty
 * message, or reach a Callback's onFailure. The instance side loads a category tree by going from
 * ContentLoadTask over the local cache to a server request and back, with the isFirstHitCategory
 * field deciding whether a refresh may still start.
 */
package letest.ncertbooks.utils;

import android.content.Context;
import android.util.Log;

import com.config.config.ConfigManager;
import com.config.util.ConfigUtil;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.helper.callback.Response.Callback;
import com.helper.network.BaseNetworkManager;
import com.helper.util.BaseUtil;
import com.helper.util.GsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import letest.ncertbooks.MyApplication;
import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.loader.ContentLoadTask;
import letest.ncertbooks.loader.ContentLoader.LoadCallback;
import letest.ncertbooks.model.BookItem;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.model.InfoItem;
import letest.ncertbooks.model.ItemIdentifier;
import letest.ncertbooks.model.PdfContent;
import letest.ncertbooks.model.SubjectItem;
import letest.ncertbooks.result.model.Boards;
import letest.ncertbooks.result.model.Content;
import letest.ncertbooks.utils.pref.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseNetworkManager, whose static parseConfigData overloads, parser callback types and
 * addBaseUrlOnList are used below. The only instance state is the tree-load flag; the static
 * methods share state only through MyApplication's singletons.
 */
public class NetworkUtil extends BaseNetworkManager {
    /**
     * keyImagePath and keyPdfPath are static fields of the base class, so building any NetworkUtil
     * sets them class-wide, for static callers as well as this instance.
     */
    public NetworkUtil(Context context) {
        BaseNetworkManager.keyImagePath = "image_path";
        BaseNetworkManager.keyPdfPath = "pdf_path";
    }

    // Only the first cache load of a tree request triggers a refresh from the server
    private boolean isFirstHitCategory = true;

    /**
     * Result callback for the store-and-report fetches. isSuccess is true only after the received
     * list has been passed to the repository. The message is empty except for the load-more marker
     * from fetchDailyUpdates and the first item's description from fetchContentImportantID.
     */
    public interface OnCustomResponse {
        void onCustomResponse(boolean isSuccess, String message);
    }

    /**
     * Checks connectivity first, then MyApplication's config flag, then the ConfigManager's own
     * loaded state. Only the last case waits: it starts loadConfig and registers a connectivity
     * listener keyed by this object's hashCode. Without a connection, or without the application
     * flag, it fails at once with a message that names which check failed.
     */
    private void validateConfig(final Callback<Boolean> callback) {
        if (ConfigUtil.isConnected(MyApplication.getInstance())) {
            if (MyApplication.isConfigLoaded()) {
                if (!MyApplication.getInstance().getConfigManager().isConfigLoaded()) {
                    // The outcome reported to the callback comes from the network monitor's status
                    // and isConnected values, not from a result of loadConfig itself.
                    MyApplication.getInstance().getConfigManager().loadConfig();
                    MyApplication.getInstance().getConfigManager().getNetworkMonitor().setConnectivityListener(this.hashCode(),
                            (status, isConnected) -> {
                                if (status && isConnected) {
                                    callback.onSuccess(true);
                                } else {
                                    callback.onFailure(new Exception("Config Not Loaded"));
                                }
                                // The listener removes itself after delivering either success or
                                // failure, so a later connectivity change cannot call the same
                                // callback a second time.
                                MyApplication.getInstance().getConfigManager().getNetworkMonitor().removeConnectivityListener(this.hashCode());
                            });
                } else {
                    callback.onSuccess(true);
                }
            } else {
                callback.onFailure(new Exception("Config Not Loaded"));
            }
        } else {
            callback.onFailure(new Exception("No Internet Connection."));
        }
    }

    /**
     * Requests the book PDF list for one category, sending categoryId as "id" and maxContentId as
     * "max_content_id" in decimal text; for example, 12 and 340 become "12" and "340". A non-empty
     * parsed list is passed through addBaseUrlOnList, saved under categoryId, and reported as
     * true. An empty list, a parse failure, or a failed or empty response reports false.
     */
    public static void fetchBooksPdfName(final int categoryId, final int maxContentId, final OnCustomResponse callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", categoryId + "");
        params.put("max_content_id", maxContentId + "");
        // The lambda gets a status flag and the raw response text. A false status and a null or
        // empty response both take the final else branch, which reports false.
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-ncrt-content-v3", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        // This overload reads the list from the named "data" key and also supplies
                        // imageBaseUrl and urlBase. The simpler overload used by most methods
                        // below supplies only the list.
                        parseConfigData(response, "data", new TypeToken<List<PdfContent>>() {
                        }.getType(),
                                new ParserConfigData<List<PdfContent>>() {
                                    @Override
                                    public void onSuccess(List<PdfContent> contentList, String imageBaseUrl, String urlBase) {
                                        // An empty list reports false, the same as a transport or
                                        // parse error, so the caller cannot tell these cases apart
                                        // from the flag alone.
                                        if (contentList.size() > 0) {
                                            // This runs before the transaction, so saveBooks
                                            // receives the list only after addBaseUrlOnList has
                                            // processed it with both bases.
                                            BaseNetworkManager.addBaseUrlOnList(contentList, imageBaseUrl, urlBase);
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            // The success callback is called inside the
                                            // transaction body, right after saveBooks, so it fires
                                            // before runInTransaction returns.
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    dbHelper.saveBooks(contentList, categoryId);
                                                    callback.onCustomResponse(true, "");
                                                    return null;
                                                }
                                            });
                                        } else {
                                            callback.onCustomResponse(false, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        callback.onCustomResponse(false, "");
                                    }
                                }
                        );
                    } else {
                        callback.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * Has the same request shape as fetchBooksPdfName but targets the unique-title endpoint and
     * uses the simple parser overload. No base URLs are applied before saveBooks, and the list is
     * stored under the same categoryId key. getTestListMCQ calls this endpoint too but returns the
     * items instead of storing them.
     */
    public static void fetchMiscellaneousPdfName(final int categoryId, final int maxContentId, final OnCustomResponse onCustomResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("id", categoryId + "");
        params.put("max_content_id", maxContentId + "");
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-ncert-unique-title-by-cat-id", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<PdfContent>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<PdfContent>>() {
                                    @Override
                                    public void onSuccess(List<PdfContent> contentList) {
                                        if (contentList.size() > 0) {
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    dbHelper.saveBooks(contentList, categoryId);
                                                    onCustomResponse.onCustomResponse(true, "");
                                                    return null;
                                                }
                                            });
                                        } else {
                                            onCustomResponse.onCustomResponse(false, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        onCustomResponse.onCustomResponse(false, "");
                                    }
                                }
                        );
                    } else {
                        onCustomResponse.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * Fetches sub-category titles for server_id, sent as "id", and stores them with saveSubjects
     * under that same id. getSubCatForMCQ calls the same endpoint but hands the list back without
     * storing it. An empty or failed result reports false.
     */
    public static void fetchSubjectTitle(final int server_id, final OnCustomResponse onCustomResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("id", server_id + "");
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-sub-cats-titles-with-ids", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<PdfContent>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<PdfContent>>() {
                                    @Override
                                    public void onSuccess(List<PdfContent> contentList) {
                                        if (contentList.size() > 0) {
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    dbHelper.saveSubjects(contentList, server_id);
                                                    onCustomResponse.onCustomResponse(true, "");
                                                    return null;
                                                }
                                            });
                                        } else {
                                            onCustomResponse.onCustomResponse(false, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        onCustomResponse.onCustomResponse(false, "");
                                    }
                                }
                        );
                    } else {
                        onCustomResponse.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * Parses the reply by hand instead of through parseConfigData because it needs the
     * "limit_count" value next to the "data" array. ids is sent as given under "ids"; through
     * string concatenation, a null ids becomes the text "null". On success, the first item's
     * subject id is stored in preferences as the daily-update max id, the list is saved, and the
     * message tells whether another page may follow.
     */
    public static void fetchDailyUpdates(String ids, final int maxContentId, final OnCustomResponse onCustomResponse, final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("ids", ids + "");
        params.put("max_content_id", maxContentId + "");
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-ncrt-daily-updates-v4", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // optString returns an empty string when "data" is absent, so a reply
                            // without that key takes the false branch instead of throwing.
                            if (!BaseUtil.isEmptyOrNull(jsonResponse.optString("data"))) {
                                // optInt gives 0 when "limit_count" is missing, and with 0 no list
                                // size is below the limit, so the message stays empty. Example:
                                // with a limit of 20, 12 items give "load_more_false" and 20 items
                                // give "".
                                int volleyLimitCount = jsonResponse.optInt("limit_count");
                                final List<SubjectItem> subjectItemList = GsonParser.getGson().fromJson(jsonResponse.optString("data"),
                                        new TypeToken<List<SubjectItem>>() {
                                        }.getType());
                                if (subjectItemList != null) {
                                    if (subjectItemList.size() > 0) {
                                        // Only element 0's subject id is used, whatever the other
                                        // elements hold, and it is written before the transaction
                                        // begins.
                                        AppPreferences.setMaxIdDailyUpdate(context, subjectItemList.get(0).getSubjectId());
                                        final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                        dbHelper.runInTransaction(new Callable<Void>() {
                                            @Override
                                            public Void call() {
                                                dbHelper.saveDailyUpdates(subjectItemList);
                                                // A page shorter than the limit means there is nothing more to load
                                                onCustomResponse.onCustomResponse(true,
                                                        subjectItemList.size() < volleyLimitCount ? "load_more_false" : "");
                                                return null;
                                            }
                                        });
                                    } else {
                                        onCustomResponse.onCustomResponse(false, "");
                                    }
                                } else {
                                    onCustomResponse.onCustomResponse(false, "");
                                }
                            } else {
                                onCustomResponse.onCustomResponse(false, "");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            onCustomResponse.onCustomResponse(false, "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onCustomResponse.onCustomResponse(false, "");
                        }
                    } else {
                        onCustomResponse.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * Loads the content for a single id from "get-content-by-id", reads it as SubjectItem records
     * under "data", and saves it with the daily updates. The base URL values supplied by this
     * parser overload are not applied here, and the daily-update max id in preferences is left as
     * it was.
     */
    public static void fetchDailyUpdatesID(final Context context, final int id, final OnCustomResponse onCustomResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-content-by-id", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, "data", new TypeToken<List<SubjectItem>>() {
                                }.getType(),
                                new ParserConfigData<List<SubjectItem>>() {
                                    @Override
                                    public void onSuccess(List<SubjectItem> contentList, String imageBaseUrl, String urlBase) {
                                        if (contentList.size() > 0) {
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    dbHelper.saveDailyUpdates(contentList);
                                                    onCustomResponse.onCustomResponse(true, "");
                                                    return null;
                                                }
                                            });
                                        } else {
                                            onCustomResponse.onCustomResponse(false, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        onCustomResponse.onCustomResponse(false, "");
                                    }
                                }
                        );
                    } else {
                        onCustomResponse.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * Uses the same endpoint as fetchDailyUpdatesID but parses the items as InfoItem through the
     * simple overload. It saves them as important info and returns the first item's description as
     * the message, so the caller receives it without a database read.
     */
    public static void fetchContentImportantID(final int id, final OnCustomResponse onCustomResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id + "");
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-content-by-id", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<InfoItem>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<InfoItem>>() {
                                    @Override
                                    public void onSuccess(List<InfoItem> contentList) {
                                        if (contentList.size() > 0) {
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    dbHelper.saveImportantInfo(contentList);
                                                    // get(0) relies on the size check above, which
                                                    // guarantees at least one element.
                                                    onCustomResponse.onCustomResponse(true, contentList.get(0).getDescription());
                                                    return null;
                                                }
                                            });
                                        } else {
                                            onCustomResponse.onCustomResponse(false, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        onCustomResponse.onCustomResponse(false, "");
                                    }
                                }
                        );
                    } else {
                        onCustomResponse.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * idsArray is a single int, sent as its decimal text under "ids_array". Like
     * fetchDailyUpdates, it records the first item's subject id as the daily-update max id before
     * saving. Unlike fetchDailyUpdates, it never sends a load-more marker.
     */
    public static void fetchDailyUpdatesByCat(int idsArray, final int maxContentId, final OnCustomResponse onCustomResponse, final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("ids_array", idsArray + "");
        params.put("max_content_id", maxContentId + "");
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-ncrt-daily-updates-by-ids-array", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<SubjectItem>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<SubjectItem>>() {
                                    @Override
                                    public void onSuccess(List<SubjectItem> contentList) {
                                        if (contentList.size() > 0) {
                                            AppPreferences.setMaxIdDailyUpdate(context, contentList.get(0).getSubjectId());
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    dbHelper.saveDailyUpdates(contentList);
                                                    onCustomResponse.onCustomResponse(true, "");
                                                    return null;
                                                }
                                            });
                                        } else {
                                            onCustomResponse.onCustomResponse(false, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        onCustomResponse.onCustomResponse(false, "");
                                    }
                                }
                        );
                    } else {
                        onCustomResponse.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * Sends server_id and maxContentId to the next-content endpoint. It stores the InfoItem list
     * in one of two stores chosen by server_id and reports true with an empty message.
     */
    public static void fetchHomeQuotes(final int server_id, final int maxContentId, final OnCustomResponse onCustomResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("id", server_id + "");
        params.put("max_content_id", maxContentId + "");
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-next-content-by-cat-id", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<InfoItem>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<InfoItem>>() {
                                    @Override
                                    public void onSuccess(List<InfoItem> contentList) {
                                        if (contentList.size() > 0) {
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    // Category 9 is stored with the main quotes
                                                    if (server_id == 9) {
                                                        dbHelper.saveMainQuotes(contentList);
                                                    } else {
                                                        dbHelper.saveImportantInfo(contentList);
                                                    }
                                                    onCustomResponse.onCustomResponse(true, "");
                                                    return null;
                                                }
                                            });
                                        } else {
                                            onCustomResponse.onCustomResponse(false, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        onCustomResponse.onCustomResponse(false, "");
                                    }
                                }
                        );
                    } else {
                        onCustomResponse.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * Sends all ids as one string built by Arrays.toString. For example, {"5", "7"} is sent as
     * "[5, 7]", with brackets and a comma plus space; an empty array gives "[]" and a null array
     * gives "null". Unlike fetchHomeQuotes there is no id switch: a non-empty reply is always
     * saved as main quotes.
     */
    public static void fetchHomeArticleArrayId(String[] ids, final OnCustomResponse onCustomResponse) {
        Map<String, String> params = new HashMap<>();
        params.put("id_array", "" + Arrays.toString(ids));
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-content-by-product-ids-array", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<InfoItem>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<InfoItem>>() {
                                    @Override
                                    public void onSuccess(List<InfoItem> contentList) {
                                        if (contentList.size() > 0) {
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    dbHelper.saveMainQuotes(contentList);
                                                    onCustomResponse.onCustomResponse(true, "");
                                                    return null;
                                                }
                                            });
                                        } else {
                                            onCustomResponse.onCustomResponse(false, "");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        onCustomResponse.onCustomResponse(false, "");
                                    }
                                }
                        );
                    } else {
                        onCustomResponse.onCustomResponse(false, "");
                    }
                });
    }

    /**
     * Lists boards under parent_id from the "host_fastresult" host and passes the parsed list
     * straight to the callback without using the database. No size check is made here, so whatever
     * list the parser delivers, empty or not, reaches onSuccess, and parser failures are forwarded
     * with their own exception.
     */
    public static void fetchBoards(int parent_id, final Callback<List<Boards>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("parent_id", "" + parent_id);
        MyApplication.getInstance().getConfigManager().getData(0, "host_fastresult",
                "get-sub-categories-by-category-id", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<Boards>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<Boards>>() {
                                    @Override
                                    public void onSuccess(List<Boards> boardsList) {
                                        callback.onSuccess(boardsList);
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        callback.onFailure(e);
                                    }
                                }
                        );
                    } else {
                        callback.onFailure(new Exception("No data"));
                    }
                });
    }

    /**
     * Parses the whole response body into one Content object instead of a "data" list, and logs
     * the raw response at error level before any check. Because callback.onSuccess is called
     * inside the try block, an exception thrown by the caller's own onSuccess is also caught and
     * then passed to its onFailure.
     */
    public static void getBoardContentByCategoryId(int categoryId, final Callback<Content> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", "" + categoryId);
        MyApplication.getInstance().getConfigManager().getData(0, "host_fastresult",
                "get-result-by-category-id", params, (status, response) -> {
                    Log.e("Response : ", String.valueOf(response));
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        try {
                            callback.onSuccess(GsonParser.getGson().fromJson(response, Content.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Response : Exception - ", String.valueOf(e.getMessage()));
                            callback.onFailure(e);
                        }
                    } else {
                        callback.onFailure(new Exception("No data"));
                    }
                });
    }

    /**
     * Uses the same endpoint and "id" parameter as fetchSubjectTitle, but returns the titles to
     * the caller as BookItem objects and stores nothing.
     */
    public static void getSubCatForMCQ(int id, final Callback<List<BookItem>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-sub-cats-titles-with-ids", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<BookItem>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<BookItem>>() {
                                    @Override
                                    public void onSuccess(List<BookItem> bookItems) {
                                        callback.onSuccess(bookItems);
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        callback.onFailure(e);
                                    }
                                }
                        );
                    } else {
                        callback.onFailure(new Exception("No data"));
                    }
                });
    }

    /**
     * Uses the same endpoint and parameters as fetchMiscellaneousPdfName, but returns the results
     * as BookItem objects to the callback instead of saving them.
     */
    public static void getTestListMCQ(int id, int maxContentId, final Callback<List<BookItem>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + id);
        params.put("max_content_id", "" + maxContentId);
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-ncert-unique-title-by-cat-id", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<BookItem>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<BookItem>>() {
                                    @Override
                                    public void onSuccess(List<BookItem> bookItems) {
                                        callback.onSuccess(bookItems);
                                    }

                                    @Override
                                    public void onFailure(Exception e) {
                                        callback.onFailure(e);
                                    }
                                }
                        );
                    } else {
                        callback.onFailure(new Exception("No data"));
                    }
                });
    }

    /**
     * Takes no callback, so its only visible effect is what initMainQuotes writes. An empty or
     * null list, a failed request or a parse failure leaves the database untouched and sends no
     * signal to any caller.
     */
    public static void fetchHomeLatestIds(int categoryId, int maxContentId) {
        Map<String, String> params = new HashMap<>();
        params.put("id", "" + categoryId);
        params.put("max_content_id", "" + maxContentId);
        MyApplication.getInstance().getConfigManager().getData(0, "translater_host",
                "get-content-id-and-subcat-ids-by-cat-id", params, (status, response) -> {
                    if (status && !SupportUtil.isEmptyOrNull(response)) {
                        parseConfigData(response, new TypeToken<List<ItemIdentifier>>() {
                                }.getType(),
                                new ParserConfigDataSimple<List<ItemIdentifier>>() {
                                    @Override
                                    public void onSuccess(List<ItemIdentifier> itemIdentifierList) {
                                        if (itemIdentifierList != null && itemIdentifierList.size() > 0) {
                                            final NcertDatabaseHelper dbHelper = MyApplication.getInstance().getRepository();
                                            dbHelper.runInTransaction(new Callable<Void>() {
                                                @Override
                                                public Void call() {
                                                    dbHelper.initMainQuotes(itemIdentifierList);
                                                    return null;
                                                }
                                            });
                                        }
                                    }

                                    // Parse failures end here with no further action.
                                    @Override
                                    public void onFailure(Exception e) {
                                    }
                                }
                        );
                    }
                });
    }

    /**
     * Starts a tree load. It resets isFirstHitCategory so this load may trigger one server
     * refresh, then serves cached data first by calling getDataFromCache with no server
     * categories. Because the flag is a field, overlapping calls on the same instance share it.
     */
    public void getSubCategoriesTree(final String host, final int catId, final int requestId, final LoadCallback callback) {
        isFirstHitCategory = true;
        getDataFromCache(host, catId, requestId, null, callback);
    }

    /**
     * Builds and starts a ContentLoadTask with the current flag, the repository, the server
     * categories and catId; the server categories are null on the first pass and the fetched list
     * on the second. Success and failure are passed through unchanged to the caller's callback.
     * The refresh hook is where the cache path hands over to the server path.
     */
    private void getDataFromCache(final String host, final int catId, final int requestId, ArrayList<Category> serverCategories, final LoadCallback callback) {
        new ContentLoadTask(isFirstHitCategory, MyApplication.getInstance().getRepository(), serverCategories, catId,
                new LoadCallback() {
                    @Override
                    public void onSuccess(ArrayList<Category> results, String[] cacheDate, Category parent) {
                        callback.onSuccess(results, cacheDate, parent);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        callback.onFailure(e);
                    }

                    @Override
                    public void onDataRefreshFromServer(boolean failed) {
                        // The flag is cleared before any request starts. A repeated refresh
                        // request, including one from the follow-up ContentLoadTask that is built
                        // with the flag already false, therefore starts no second fetch. The
                        // failed argument plays no part in this decision.
                        if (isFirstHitCategory) {
                            isFirstHitCategory = false;
                            // If config is not loaded yet, the fetch waits until the network
                            // monitor reports both status and connection as true.
                            if (MyApplication.isConfigLoaded()) {
                                getDataFromServer(host, catId, requestId, callback);
                            } else {
                                MyApplication.getInstance().getConfigManager().getNetworkMonitor()
                                        .setConnectivityListener(hashCode(), (status1, isConnected) -> {
                                            if (status1 && isConnected) {
                                                getDataFromServer(host, catId, requestId, callback);
                                                MyApplication.getInstance().getConfigManager().getNetworkMonitor()
                                                        .removeConnectivityListener(hashCode());
                                            }
                                        });
                            }
                        }
                    }
                }
        ).load();
    }

    /**
     * Asks the given host for the tree under catId with "children_level" set to "1". A non-empty
     * "data" array goes back into getDataFromCache as server categories. A missing or empty array,
     * a JSON error, or a failed or empty response goes to onFailure, and in the last case the
     * message always names no internet connection, whatever the actual cause.
     */
    private void getDataFromServer(final String host, final int catId, final int requestId, final LoadCallback callback) {
        Map<String, String> params = new HashMap<>(1);
        params.put("id", "" + catId);
        params.put("children_level", "1");
        MyApplication.getInstance().getConfigManager().getData(
                0, host, "get-subcategories-tree-v3", params, new ConfigManager.OnNetworkCall() {
                    @Override
                    public void onComplete(boolean status, String response) {
                        if (status && !SupportUtil.isEmptyOrNull(response)) {
                            try {
                                JSONObject jsonResponse = new JSONObject(response);
                                if (!SupportUtil.isEmptyOrNull(jsonResponse.optString("data"))) {
                                    ArrayList<Category> items = ConfigManager.getGson().fromJson(jsonResponse.optString("data"), new TypeToken<List<Category>>() {
                                    }.getType());
                                    if (items != null && items.size() > 0) {
                                        // Going back through getDataFromCache lets the server list
                                        // reach the caller through ContentLoadTask and the same
                                        // onSuccess path used for cached data. If that task
                                        // requests another refresh, the cleared flag stops a
                                        // second fetch.
                                        getDataFromCache(host, catId, requestId, items, callback);
                                    } else {
                                        callback.onFailure(new Exception("No Data"));
                                    }
                                } else {
                                    callback.onFailure(new Exception("No Data"));
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                callback.onFailure(e);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                callback.onFailure(e);
                            }
                        } else {
                            callback.onFailure(new Exception("No internet connection. "));
                        }
                    }
                });
    }
}
