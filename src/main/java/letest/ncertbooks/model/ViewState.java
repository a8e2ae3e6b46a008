/*
 * Plain record of whether an item was read, with its category id, id, title and update time; it
 * has no JSON annotations, so setters fill its fields.
 */
package letest.ncertbooks.model;

public class ViewState {
    /**
     * Stays false until setRead is called.
     */
    private boolean read;
    private int catId, id;
    private String title, updatedAt;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getId() {
        return id;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
