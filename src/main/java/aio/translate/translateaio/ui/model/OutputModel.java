package aio.translate.translateaio.ui.model;

/**
 * A translator offered as output, and whether another one follows it in the list.
 */
public class OutputModel {
    private String name;
    private boolean hasNext;

    public void setName(String name) {
        this.name = name;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
}
