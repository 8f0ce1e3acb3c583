/*
 * Caches the four child views of an app row (the name, description and open-store texts as
 * CustomTextView, and the avatar as an ImageView) so a RecyclerView adapter can bind an app entry
 * without searching the row again. All four are found once in the constructor; the getters hand
 * them out and the setters replace the held references.
 */
package com.lt.englishgrammar.function.our;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.R;
import com.lt.englishgrammar.common.customview.CustomTextView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AppViewHolder extends RecyclerView.ViewHolder {

   @NotNull
   private CustomTextView appNameView;
   @NotNull
   private CustomTextView openStoreView;
   @NotNull
   private ImageView avatarView;
   @NotNull
   private CustomTextView descriptionView;

   /**
    * Constructor
    *
    * @param itemView : view
    */
   public AppViewHolder(@NotNull View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      // Every id must exist in the row layout, or the check after its lookup throws; each cast
      // also requires the matching view type, CustomTextView for the three texts and ImageView for
      // img_avatar.
      View view = itemView.findViewById(R.id.tv_app_name);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_app_name)");
      this.appNameView = (CustomTextView)view;
      view = itemView.findViewById(R.id.tv_desciption);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_desciption)");
      this.descriptionView = (CustomTextView)view;
      view = itemView.findViewById(R.id.img_avatar);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.img_avatar)");
      this.avatarView = (ImageView)view;
      view = itemView.findViewById(R.id.tv_open_playstore);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_open_playstore)");
      this.openStoreView = (CustomTextView)view;
   }

   /**
    * Replacing a reference does not change the row's own view hierarchy; only later getter calls
    * see the new view.
    */
   public final void setAvatarView(@NotNull ImageView avatarView) {
      Intrinsics.checkParameterIsNotNull(avatarView, "<set-?>");
      this.avatarView = avatarView;
   }

   public final void setDescriptionView(@NotNull CustomTextView descriptionView) {
      Intrinsics.checkParameterIsNotNull(descriptionView, "<set-?>");
      this.descriptionView = descriptionView;
   }

   public final void setAppNameView(@NotNull CustomTextView appNameView) {
      Intrinsics.checkParameterIsNotNull(appNameView, "<set-?>");
      this.appNameView = appNameView;
   }

   @NotNull
   public final CustomTextView getAppNameView() {
      return this.appNameView;
   }

   @NotNull
   public final CustomTextView getOpenStoreView() {
      return this.openStoreView;
   }

   @NotNull
   public final ImageView getAvatarView() {
      return this.avatarView;
   }

   @NotNull
   public final CustomTextView getDescriptionView() {
      return this.descriptionView;
   }

   public final void setOpenStoreView(@NotNull CustomTextView openStoreView) {
      Intrinsics.checkParameterIsNotNull(openStoreView, "<set-?>");
      this.openStoreView = openStoreView;
   }
}
