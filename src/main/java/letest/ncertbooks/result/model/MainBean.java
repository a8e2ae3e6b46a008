package letest.ncertbooks.result.model;

/**
 * A fixed board tile in the results grid: its id, title and bundled image.
 */
public class MainBean {

    private int id;
    private String title;
    private int imgRes;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getImgRes() {
        return imgRes;
    }
}
