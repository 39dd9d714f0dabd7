/*
 * Response with three int counts (new students, new enrollments, feedback not yet given) and a
 * list of banners, each an image URL, a link url and the image's width and height as ints.
 */
package com.bravolor.teachersystem.main.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class IndexModel extends CommonModel {

    @SerializedName("data")
    public IndexData data;


    public class IndexData{

        @SerializedName("newStudentNum")
        public int newStudentNum;
        @SerializedName("newEnrollNum")
        public int newEnrollNum;
        @SerializedName("noFeedBackNum")
        public int noFeedBackNum;
        @SerializedName("banners")
        public List<Banner> banners;
    }


    public class Banner {
        @SerializedName("imgUrl")
        public String imgUrl;
        @SerializedName("url")
        public String url;
        /**
         * Both read 0 when the server omits them.
         */
        @SerializedName("imgWidth")
        public int imgWidth;
        @SerializedName("imgHeight")
        public int imgHeight;
    }
}
