/*
 * Carries two string paths, filePath and thumFilePath, as a Serializable value.
 */
package com.zenmeria.healthdoc.bean;

import java.io.Serializable;

public class FileResult implements Serializable {

    public String filePath;
    public String thumFilePath;
}
