/*
 * Loads the sub-categories stored for one source id on a background task and reports them to a
 * LoadCallback. In one runInTransaction call it first saves any newly supplied categories, then
 * reads the whole stored list back. It then takes out the first practice-test category and builds
 * a title array that matches the remaining list. Results are kept in fields that load() never
 * resets, and the completion callback reads them.
 */
package letest.ncertbooks.loader;

import com.helper.task.TaskRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import letest.ncertbooks.database.NcertDatabaseHelper;
import letest.ncertbooks.model.Category;
import letest.ncertbooks.utils.CategoryType;

public class ContentLoadTask {

    private final boolean fromServer;
    private final NcertDatabaseHelper repository;
    /**
     * categories, titles and specialCategory are written by the background step and read in
     * onComplete; newCategories is only read.
     */
    private ArrayList<Category> newCategories, categories;
    private final int sourceId;
    private final ContentLoader.LoadCallback callback;
    private String[] titles;
    private Category specialCategory;

    public ContentLoadTask(boolean fromServer, NcertDatabaseHelper repository, ArrayList<Category> newCategories,
                           int sourceId, ContentLoader.LoadCallback callback) {
        this.fromServer = fromServer;
        this.repository = repository;
        this.newCategories = newCategories;
        this.sourceId = sourceId;
        this.callback = callback;
    }

    public void load() {
        TaskRunner.getInstance().executeAsync(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The save comes before the read, so the list read back already holds the
                // categories just saved.
                repository.runInTransaction(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (newCategories != null && newCategories.size() > 0) {
                            repository.saveSubCategories(sourceId, newCategories);
                        }
                        ArrayList<Category> categoryArrayList = repository.getSubCategories(sourceId);
                        if (categoryArrayList != null && categoryArrayList.size() > 0) {
                            titles = new String[categoryArrayList.size()];
                            categories = categoryArrayList;
                            for (int i = 0; i < categories.size(); i++) {
                                // the first category of type CATEGORY_TYPE_PRACTICE_TEST is kept apart and taken out of the list,
                                // and the titles stay in step with the categories left
                                if(specialCategory == null && categories.get(i).getCategoryType() == CategoryType.CATEGORY_TYPE_PRACTICE_TEST) {
                                    // Example with three rows where the second is a practice test:
                                    // index 0 gets its title, then index 1 is removed and i drops
                                    // back to 0. titles shrinks from 3 to 2 and keeps slot 0, and
                                    // the old third row is titled at index 1.
                                    specialCategory = categories.remove(i--);
                                    titles = java.util.Arrays.copyOf(titles, categories.size());
                                    continue;
                                }
                                titles[i] = categories.get(i).getTitle();
                            }

                        }
                        return null;
                    }
                });

                return null;
            }
        }, new TaskRunner.Callback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                // A stored list holding only a practice-test category ends up empty here and
                // counts as no data; failure is reported only for a load that did not come from
                // the server.
                if (categories != null && categories.size() > 0)
                    callback.onSuccess(categories, titles, specialCategory);
                else if (!fromServer)
                    callback.onFailure(new Exception("No data"));

                // Runs after either branch, even when neither success nor failure was reported.
                callback.onDataRefreshFromServer(fromServer);
            }
        });
    }
}
