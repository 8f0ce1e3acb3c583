/*
 * Holds one app entry of four strings (name, package, avatar and description), read from JSON by
 * Gson and compared by value. Equality, hashCode, toString and the componentN accessors all use
 * these four fields in the same order. copy builds a new instance instead of changing this one,
 * while copy$default takes each field whose bit is set in its mask from an existing model.
 */
package com.lt.englishgrammar.function.our;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppModel {
	/**
	 * The JSON key app_name maps to this field; the other three fields use their own names as
	 * keys.
	 */
	@NotNull
	@SerializedName("app_name")
	private String appName;
	@NotNull
	private String packages;
	@NotNull
	private String avatar;
	@NotNull
	private String des;

	public final void setAppName(@NotNull String appName) {
		Intrinsics.checkParameterIsNotNull(appName, "<set-?>");
		this.appName = appName;
	}

	public final void setAvatar(@NotNull String avatar) {
		Intrinsics.checkParameterIsNotNull(avatar, "<set-?>");
		this.avatar = avatar;
	}

	public final void setDes(@NotNull String des) {
		Intrinsics.checkParameterIsNotNull(des, "<set-?>");
		this.des = des;
	}

	public final void setPackages(@NotNull String packages) {
		Intrinsics.checkParameterIsNotNull(packages, "<set-?>");
		this.packages = packages;
	}

	public AppModel(@NotNull String app_name, @NotNull String packages, @NotNull String avatar, @NotNull String des) {
		Intrinsics.checkParameterIsNotNull(app_name,
				"app_name");
		Intrinsics.checkParameterIsNotNull(packages,
				"packages");
		Intrinsics.checkParameterIsNotNull(avatar,
				"avatar");
		Intrinsics.checkParameterIsNotNull(des,
				"des");
		this.appName = app_name;
		this.packages = packages;
		this.avatar = avatar;
		this.des = des;
	}

	@NotNull
	public final String getAppName() {
		return this.appName;
	}

	@NotNull
	public final String getAvatar() {
		return this.avatar;
	}

	@NotNull
	public final String getDes() {
		return this.des;
	}

	@NotNull
	public final String getPackages() {
		return this.packages;
	}

	/**
	 * Each set bit in mask keeps the model's own value for a field: bit 1 appName, 2 packages, 4
	 * avatar, 8 des. For example, mask 5 keeps appName and avatar from model and takes the
	 * packages and des arguments; marker is not read.
	 */
	public static AppModel copy$default(AppModel model, String appName, String packages, String avatar,
			String des, int mask, Object
			marker) {
		String newAppName = appName;
		if((mask & 1)
				!= 0) {
			newAppName = model.appName;
		}

		String newPackages = packages;
		if((mask & 2)
				!= 0) {
			newPackages = model.packages;
		}

		String newAvatar = avatar;
		if((mask & 4)
				!= 0) {
			newAvatar = model.avatar;
		}

		String newDes = des;
		if((mask & 8)
				!= 0) {
			newDes = model.des;
		}

		return model.copy(newAppName, newPackages, newAvatar, newDes);
	}

	/**
	 * Copy
	 *
	 * @param
	 * 		app_name: app name
	 * @param
	 * 		packages: package
	 * @param
	 * 		avatar: img
	 * @param
	 * 		des: des
	 *
	 * @return app model
	 */
	@NotNull
	public final AppModel copy(@NotNull String app_name, @NotNull String packages, @NotNull String avatar,
			@NotNull String des) {
		Intrinsics.checkParameterIsNotNull(app_name,
				"app_name");
		Intrinsics.checkParameterIsNotNull(packages,
				"packages");
		Intrinsics.checkParameterIsNotNull(avatar,
				"avatar");
		Intrinsics.checkParameterIsNotNull(des,
				"des");
		return new AppModel(app_name, packages, avatar, des);
	}

	@NotNull
	public final String component1() {
		return this.appName;
	}

	@NotNull
	public final String component2() {
		return this.packages;
	}

	@NotNull
	public final String component3() {
		return this.avatar;
	}

	@NotNull
	public final String component4() {
		return this.des;
	}

	@Override
	@NotNull
	public String
	toString() {
		return "AppModel(app_name=" + this.appName + ", packages=" + this.packages + ", avatar="
				+ this.avatar
				+ ", des=" + this.des + ")";
	}

	/**
	 * Combines the four field hashes in declaration order with multiplier 31, treating a null
	 * field as 0: ((h(appName)*31 + h(packages))*31 + h(avatar))*31 + h(des). If each field hashed
	 * to 1, the result would be (32*31+1)*31+1 = 30784; int overflow wraps silently.
	 */
	@Override
	public int hashCode() {
		int defaultHash = 0;
		int hash;
		if(this
				.appName
				!= null) {
			hash = this
					.appName.hashCode();
		} else {
			hash = 0;
		}

		int result = hash * 31;
		String value = this.packages;
		int fieldHash;
		if(value
				!= null) {
			fieldHash = value
					.hashCode();
		} else {
			fieldHash = 0;
		}

		int partial = (result + fieldHash) * 31;
		value = this.avatar;
		if(value
				!= null) {
			fieldHash = value
					.hashCode();
		} else {
			fieldHash = 0;
		}

		value = this.des;
		hash = defaultHash;
		if(value
				!= null) {
			hash = value
					.hashCode();
		}

		return (partial + fieldHash) * 31 + hash;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		// The same reference is equal at once; otherwise the other object must be an AppModel
		// whose four fields each match under null-aware equality.
		if(this
				!= other) {
			if(other
					instanceof AppModel) {
				AppModel model = (AppModel) other;
				if(!Intrinsics.areEqual(this
						.appName, model
								.appName) || !Intrinsics.areEqual(this
						.packages, model
								.packages) || !Intrinsics.areEqual(this
						.avatar, model
								.avatar) || !Intrinsics.areEqual(this
						.des, model
								.des)) {
					return false;
				}
			} else {
				return false;
			}
		}

		return true;
	}
}
