/*
 * Holds three int values that the field comments label as the slider, top-layer and joined images
 * of a drag puzzle.
 */
package ycyh.com.driver.bean;

/**
 * The fields are public, so code can read or write them directly, bypassing these accessors.
 */
public class DragImage {

    //滑块图
    public int SlideImage;
    //顶层图
    public int FlawImage;
    //拼接图
    public int SucceedImage;

    public int getSlideImage() {
        return SlideImage;
    }

    public void setSlideImage(int slideImage) {
        SlideImage = slideImage;
    }

    public int getFlawImage() {
        return FlawImage;
    }

    public void setFlawImage(int flawImage) {
        FlawImage = flawImage;
    }

    public int getSucceedImage() {
        return SucceedImage;
    }

    public void setSucceedImage(int succeedImage) {
        SucceedImage = succeedImage;
    }
}
