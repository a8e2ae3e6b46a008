/*
 * Data holder for one content item: numeric ids, title, image, header message, mobile description,
 * a pdf value and five numbered text and url pairs, with one getter and one setter per field and
 * no other logic or checks.
 */
package letest.ncertbooks.result.model;

public class Content {

    /**
     * Nothing here assigns defaults, so an unset int reads back as 0 and an unset string as null.
     */
    private int id;
    private int category_id;
    private String title;
    private String image;
    private String header_message;
    private String description_mobile;
    private String pdf;
    /**
     * Link fields pair by number, so link_text1 goes with link_url1 and so on up to 5; each is set
     * on its own, so a text may be present without its url.
     */
    private String link_text1;
    private String link_url1;
    private String link_text2;
    private String link_url2;
    private String link_text3;
    private String link_url3;
    private String link_text4;
    private String link_url4;
    private String link_text5;
    private String link_url5;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    /**
     * header_message and description_mobile are kept as raw strings, and any markup in them passes
     * through unchanged.
     */
    public String getHeader_message() {
        return header_message;
    }

    public void setHeader_message(String header_message) {
        this.header_message = header_message;
    }


    public String getDescription_mobile() {
        return description_mobile;
    }

    public void setDescription_mobile(String description_mobile) {
        this.description_mobile = description_mobile;
    }

    /**
     * Returns the pdf value as stored; nothing here checks whether it is a link or a file name.
     */
    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }



    /**
     * Each numbered getter only returns its field, so a caller that wants all five links must call
     * each pair's getters in turn; there is no list or count.
     */
    public String getLink_text1() {
        return link_text1;
    }

    public void setLink_text1(String link_text1) {
        this.link_text1 = link_text1;
    }

    public String getLink_url1() {
        return link_url1;
    }

    public void setLink_url1(String link_url1) {
        this.link_url1 = link_url1;
    }

    public String getLink_text2() {
        return link_text2;
    }

    public void setLink_text2(String link_text2) {
        this.link_text2 = link_text2;
    }

    public String getLink_url2() {
        return link_url2;
    }

    public void setLink_url2(String link_url2) {
        this.link_url2 = link_url2;
    }

    public String getLink_text3() {
        return link_text3;
    }

    public void setLink_text3(String link_text3) {
        this.link_text3 = link_text3;
    }

    public String getLink_url3() {
        return link_url3;
    }

    public void setLink_url3(String link_url3) {
        this.link_url3 = link_url3;
    }

    public String getLink_text4() {
        return link_text4;
    }

    public void setLink_text4(String link_text4) {
        this.link_text4 = link_text4;
    }

    public String getLink_url4() {
        return link_url4;
    }

    public void setLink_url4(String link_url4) {
        this.link_url4 = link_url4;
    }

    public String getLink_text5() {
        return link_text5;
    }

    public void setLink_text5(String link_text5) {
        this.link_text5 = link_text5;
    }

    public String getLink_url5() {
        return link_url5;
    }

    public void setLink_url5(String link_url5) {
        this.link_url5 = link_url5;
    }
}
