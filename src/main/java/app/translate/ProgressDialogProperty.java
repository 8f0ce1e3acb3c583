/*
 * Exposes the mProgressDialog property of a TranslateDialogFragment as a Kotlin property
 * reference. get and set go through the fragment's getter and setter on the receiver given to the
 * constructor. getOwner, getName and getSignature describe that property for Kotlin reflection.
 */
package app.translate;

import android.app.Dialog;

import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import org.jetbrains.annotations.Nullable;

final class ProgressDialogProperty extends MutablePropertyReference0 {
    @Override
    @Nullable
    public Object get() {
        return ((TranslateDialogFragment) this.receiver).getMProgressDialog();
    }

    /**
     * The value is cast to Dialog, so passing anything else throws ClassCastException.
     */
    @Override
    public void set(@Nullable Object obj) {
        ((TranslateDialogFragment) this.receiver).setMProgressDialog((Dialog) obj);
    }

    ProgressDialogProperty(TranslateDialogFragment translateDialogFragment) {
        super(translateDialogFragment);
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TranslateDialogFragment.class);
    }

    @Override
    public String getName() {
        return "mProgressDialog";
    }

    @Override
    public String getSignature() {
        return "getMProgressDialog()Landroid/app/Dialog;";
    }
}
