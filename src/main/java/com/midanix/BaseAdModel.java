package com.midanix;

import com.helper.model.base.BaseModel;

/**
 * A list item that may stand for an ad row (model id 1) among content rows.
 */
public class BaseAdModel extends BaseModel {
}
