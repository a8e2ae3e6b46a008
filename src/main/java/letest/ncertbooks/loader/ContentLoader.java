/*
 * Callback contract a content load uses to report the categories it found, a failure, and whether
 * the data came from the server.
 */
package letest.ncertbooks.loader;

import java.util.ArrayList;

import letest.ncertbooks.model.Category;

public interface ContentLoader {
    interface LoadCallback {
        void onDataRefreshFromServer(boolean success);

        void onFailure(Exception e);

        void onSuccess(ArrayList<Category> categories, String[] titles, Category specialCategory);

    }
}
