/*
 * Holds three strings for one uploaded image: file URL, source and image id.
 */
package com.galletor.library.base.base_api.res_data.other;

public class UploadImages {

    public String fileUrl;

    public String src;

    public String imageId;

}
