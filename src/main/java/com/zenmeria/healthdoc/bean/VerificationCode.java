package com.zenmeria.healthdoc.bean;

import java.io.Serializable;

/**
 * obj of api/message/insert; no field of it is read.
 */
public class VerificationCode implements Serializable {
}
