/*
 * Wraps a response whose data array is parsed element by element into NewStudentModel objects.
 */
package com.bravolor.teachersystem.user.model;

import com.bravolor.teachersystem.base.model.CommonModel;
import com.meilishuo.gson.annotations.SerializedName;

import java.util.List;

public class NewStudentListModel extends CommonModel {

	@SerializedName("data")
	public List<NewStudentModel> data;
}
