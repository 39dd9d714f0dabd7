/*
 * Wraps a response: whatever CommonModel declares, plus one NewStudentModel parsed from the data
 * key.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

public class NewStudentDetailModel extends CommonModel {

	@SerializedName("data")
	public NewStudentModel data;
}
