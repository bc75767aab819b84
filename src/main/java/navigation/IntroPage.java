package navigation;

/**
 * One intro page: an image from the assets, with its title and text.
 */
public final class IntroPage {
    public final String imageName;
    public final String title;
    public final String content;

    /**
     * Values are kept exactly as given, and none is checked for null.
     */
    public IntroPage(String imageName, String title, String content) {
        this.imageName = imageName;
        this.title = title;
        this.content = content;
    }
}
