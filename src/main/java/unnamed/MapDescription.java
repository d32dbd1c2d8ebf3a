package unnamed;

import java.io.Serializable;

/** One offline map offered on the load-maps screen; unset texts show as "-". */
public final class MapDescription implements Serializable {
    public int id;
    public Integer titleRes;
    public Integer previewRes;
    public Integer descriptionRes;
    public Integer yearRes;
    public Integer regionRes;
    public Integer scaleRes;
    public Integer sourceRes;
    public Integer sizeRes;
    public Integer formatRes;
    public Integer tileCount;
    public String boundsFile;
    public String price;
    public boolean hasDemo;
}
