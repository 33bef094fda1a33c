/*
 * Holds the success flag and gid returned for a submission.
 */
package com.galletor.library.base.base_api.res_data;

public class SubmitResponse {
    public boolean isSuccess;
    public String gid;
}
