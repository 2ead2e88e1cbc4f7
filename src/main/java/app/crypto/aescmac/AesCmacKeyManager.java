package app.crypto.aescmac;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import d5.a22;
import d5.b52;
import d5.c52;
import d5.dj0;
import d5.e82;
import d5.kb0;
import d5.nk0;
import d5.o22;
import d5.o32;
import d5.p12;
import d5.p22;
import d5.q12;
import d5.q22;
import d5.q32;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import k5.nc;

import q5.u1_2;
import q5.w1_2;

public final class AesCmacKeyManager implements nk0, q12, u1_2, r9.l_2 {

    public static boolean flag;
    public static final AesCmacKeyManager INSTANCE = new AesCmacKeyManager();
    public static final kb0 factory = new kb0(2);

    public static final AesCmacKeyManager RAW_INSTANCE = new AesCmacKeyManager();
    public static final AesCmacKeyManager TINK_INSTANCE = new AesCmacKeyManager();
    public static final int[] APP_BAR_LAYOUT_SCROLL_ATTRS = new int[]{com.talrenix.toolkit.R.attr.layout_scrollEffect, com.talrenix.toolkit.R.attr.layout_scrollFlags, com.talrenix.toolkit.R.attr.layout_scrollInterpolator};
    public static final int[] BADGE_ATTRS = new int[]{com.talrenix.toolkit.R.attr.backgroundColor, com.talrenix.toolkit.R.attr.badgeGravity, com.talrenix.toolkit.R.attr.badgeHeight, com.talrenix.toolkit.R.attr.badgeRadius, com.talrenix.toolkit.R.attr.badgeShapeAppearance, com.talrenix.toolkit.R.attr.badgeShapeAppearanceOverlay, com.talrenix.toolkit.R.attr.badgeTextAppearance, com.talrenix.toolkit.R.attr.badgeTextColor, com.talrenix.toolkit.R.attr.badgeWidePadding, com.talrenix.toolkit.R.attr.badgeWidth, com.talrenix.toolkit.R.attr.badgeWithTextHeight, com.talrenix.toolkit.R.attr.badgeWithTextRadius, com.talrenix.toolkit.R.attr.badgeWithTextShapeAppearance, com.talrenix.toolkit.R.attr.badgeWithTextShapeAppearanceOverlay, com.talrenix.toolkit.R.attr.badgeWithTextWidth, com.talrenix.toolkit.R.attr.horizontalOffset, com.talrenix.toolkit.R.attr.horizontalOffsetWithText, com.talrenix.toolkit.R.attr.maxCharacterCount, com.talrenix.toolkit.R.attr.number, com.talrenix.toolkit.R.attr.offsetAlignmentMode, com.talrenix.toolkit.R.attr.verticalOffset, com.talrenix.toolkit.R.attr.verticalOffsetWithText};
    public static final int[] BOTTOM_SHEET_ATTRS = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.talrenix.toolkit.R.attr.backgroundTint, com.talrenix.toolkit.R.attr.behavior_draggable, com.talrenix.toolkit.R.attr.behavior_expandedOffset, com.talrenix.toolkit.R.attr.behavior_fitToContents, com.talrenix.toolkit.R.attr.behavior_halfExpandedRatio, com.talrenix.toolkit.R.attr.behavior_hideable, com.talrenix.toolkit.R.attr.behavior_peekHeight, com.talrenix.toolkit.R.attr.behavior_saveFlags, com.talrenix.toolkit.R.attr.behavior_significantVelocityThreshold, com.talrenix.toolkit.R.attr.behavior_skipCollapsed, com.talrenix.toolkit.R.attr.gestureInsetBottomIgnored, com.talrenix.toolkit.R.attr.marginLeftSystemWindowInsets, com.talrenix.toolkit.R.attr.marginRightSystemWindowInsets, com.talrenix.toolkit.R.attr.marginTopSystemWindowInsets, com.talrenix.toolkit.R.attr.paddingBottomSystemWindowInsets, com.talrenix.toolkit.R.attr.paddingLeftSystemWindowInsets, com.talrenix.toolkit.R.attr.paddingRightSystemWindowInsets, com.talrenix.toolkit.R.attr.paddingTopSystemWindowInsets, com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay, com.talrenix.toolkit.R.attr.shouldRemoveExpandedCorners};
    public static final int[] CHIP_ATTRS = new int[]{android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.talrenix.toolkit.R.attr.checkedIcon, com.talrenix.toolkit.R.attr.checkedIconEnabled, com.talrenix.toolkit.R.attr.checkedIconTint, com.talrenix.toolkit.R.attr.checkedIconVisible, com.talrenix.toolkit.R.attr.chipBackgroundColor, com.talrenix.toolkit.R.attr.chipCornerRadius, com.talrenix.toolkit.R.attr.chipEndPadding, com.talrenix.toolkit.R.attr.chipIcon, com.talrenix.toolkit.R.attr.chipIconEnabled, com.talrenix.toolkit.R.attr.chipIconSize, com.talrenix.toolkit.R.attr.chipIconTint, com.talrenix.toolkit.R.attr.chipIconVisible, com.talrenix.toolkit.R.attr.chipMinHeight, com.talrenix.toolkit.R.attr.chipMinTouchTargetSize, com.talrenix.toolkit.R.attr.chipStartPadding, com.talrenix.toolkit.R.attr.chipStrokeColor, com.talrenix.toolkit.R.attr.chipStrokeWidth, com.talrenix.toolkit.R.attr.chipSurfaceColor, com.talrenix.toolkit.R.attr.closeIcon, com.talrenix.toolkit.R.attr.closeIconEnabled, com.talrenix.toolkit.R.attr.closeIconEndPadding, com.talrenix.toolkit.R.attr.closeIconSize, com.talrenix.toolkit.R.attr.closeIconStartPadding, com.talrenix.toolkit.R.attr.closeIconTint, com.talrenix.toolkit.R.attr.closeIconVisible, com.talrenix.toolkit.R.attr.ensureMinTouchTargetSize, com.talrenix.toolkit.R.attr.hideMotionSpec, com.talrenix.toolkit.R.attr.iconEndPadding, com.talrenix.toolkit.R.attr.iconStartPadding, com.talrenix.toolkit.R.attr.rippleColor, com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay, com.talrenix.toolkit.R.attr.showMotionSpec, com.talrenix.toolkit.R.attr.textEndPadding, com.talrenix.toolkit.R.attr.textStartPadding};
    public static final int[] CLOCK_FACE_ATTRS = new int[]{com.talrenix.toolkit.R.attr.clockFaceBackgroundColor, com.talrenix.toolkit.R.attr.clockNumberTextColor};
    public static final int[] CLOCK_HAND_ATTRS = new int[]{com.talrenix.toolkit.R.attr.clockHandColor, com.talrenix.toolkit.R.attr.materialCircleRadius, com.talrenix.toolkit.R.attr.selectorSize};
    public static final int[] FAB_BEHAVIOR_ATTRS = new int[]{com.talrenix.toolkit.R.attr.behavior_autoHide, com.talrenix.toolkit.R.attr.behavior_autoShrink};
    public static final int[] FLOATING_ACTION_BUTTON_ATTRS = new int[]{android.R.attr.enabled, com.talrenix.toolkit.R.attr.backgroundTint, com.talrenix.toolkit.R.attr.backgroundTintMode, com.talrenix.toolkit.R.attr.borderWidth, com.talrenix.toolkit.R.attr.elevation, com.talrenix.toolkit.R.attr.ensureMinTouchTargetSize, com.talrenix.toolkit.R.attr.fabCustomSize, com.talrenix.toolkit.R.attr.fabSize, com.talrenix.toolkit.R.attr.hideMotionSpec, com.talrenix.toolkit.R.attr.hoveredFocusedTranslationZ, com.talrenix.toolkit.R.attr.maxImageSize, com.talrenix.toolkit.R.attr.pressedTranslationZ, com.talrenix.toolkit.R.attr.rippleColor, com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay, com.talrenix.toolkit.R.attr.showMotionSpec, com.talrenix.toolkit.R.attr.useCompatPadding};
    public static final int[] FAB_AUTO_HIDE_ATTRS = new int[]{com.talrenix.toolkit.R.attr.behavior_autoHide};
    public static final int[] FOREGROUND_ATTRS = new int[]{android.R.attr.foreground, android.R.attr.foregroundGravity, com.talrenix.toolkit.R.attr.foregroundInsidePadding};
    public static final int[] EXPOSED_DROPDOWN_ATTRS = {android.R.attr.inputType, android.R.attr.popupElevation, com.talrenix.toolkit.R.attr.simpleItemLayout, com.talrenix.toolkit.R.attr.simpleItemSelectedColor, com.talrenix.toolkit.R.attr.simpleItemSelectedRippleColor, com.talrenix.toolkit.R.attr.simpleItems};
    public static final int[] MATERIAL_BUTTON_ATTRS = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.talrenix.toolkit.R.attr.backgroundTint, com.talrenix.toolkit.R.attr.backgroundTintMode, com.talrenix.toolkit.R.attr.cornerRadius, com.talrenix.toolkit.R.attr.elevation, com.talrenix.toolkit.R.attr.icon, com.talrenix.toolkit.R.attr.iconGravity, com.talrenix.toolkit.R.attr.iconPadding, com.talrenix.toolkit.R.attr.iconSize, com.talrenix.toolkit.R.attr.iconTint, com.talrenix.toolkit.R.attr.iconTintMode, com.talrenix.toolkit.R.attr.rippleColor, com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay, com.talrenix.toolkit.R.attr.strokeColor, com.talrenix.toolkit.R.attr.strokeWidth, com.talrenix.toolkit.R.attr.toggleCheckedStateOnClick};
    public static final int[] BUTTON_TOGGLE_GROUP_ATTRS = {android.R.attr.enabled, com.talrenix.toolkit.R.attr.checkedButton, com.talrenix.toolkit.R.attr.selectionRequired, com.talrenix.toolkit.R.attr.singleSelection};
    public static final int[] CALENDAR_ATTRS = {android.R.attr.windowFullscreen, com.talrenix.toolkit.R.attr.dayInvalidStyle, com.talrenix.toolkit.R.attr.daySelectedStyle, com.talrenix.toolkit.R.attr.dayStyle, com.talrenix.toolkit.R.attr.dayTodayStyle, com.talrenix.toolkit.R.attr.nestedScrollable, com.talrenix.toolkit.R.attr.rangeFillColor, com.talrenix.toolkit.R.attr.yearSelectedStyle, com.talrenix.toolkit.R.attr.yearStyle, com.talrenix.toolkit.R.attr.yearTodayStyle};
    public static final int[] NAVIGATION_ITEM_ATTRS = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.talrenix.toolkit.R.attr.itemFillColor, com.talrenix.toolkit.R.attr.itemShapeAppearance, com.talrenix.toolkit.R.attr.itemShapeAppearanceOverlay, com.talrenix.toolkit.R.attr.itemStrokeColor, com.talrenix.toolkit.R.attr.itemStrokeWidth, com.talrenix.toolkit.R.attr.itemTextColor};
    public static final int[] CHECKBOX_ATTRS = {android.R.attr.button, com.talrenix.toolkit.R.attr.buttonCompat, com.talrenix.toolkit.R.attr.buttonIcon, com.talrenix.toolkit.R.attr.buttonIconTint, com.talrenix.toolkit.R.attr.buttonIconTintMode, com.talrenix.toolkit.R.attr.buttonTint, com.talrenix.toolkit.R.attr.centerIfNoTextEnabled, com.talrenix.toolkit.R.attr.checkedState, com.talrenix.toolkit.R.attr.errorAccessibilityLabel, com.talrenix.toolkit.R.attr.errorShown, com.talrenix.toolkit.R.attr.useMaterialThemeColors};
    public static final int[] RADIO_BUTTON_ATTRS = {com.talrenix.toolkit.R.attr.buttonTint, com.talrenix.toolkit.R.attr.useMaterialThemeColors};
    public static final int[] SHAPE_APPEARANCE_ATTRS = {com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay};
    public static final int[] LINE_HEIGHT_ATTRS = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.talrenix.toolkit.R.attr.lineHeight};
    public static final int[] TEXT_APPEARANCE_LINE_HEIGHT_ATTRS = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.talrenix.toolkit.R.attr.lineHeight};
    public static final int[] TOOLBAR_ATTRS = new int[]{com.talrenix.toolkit.R.attr.logoAdjustViewBounds, com.talrenix.toolkit.R.attr.logoScaleType, com.talrenix.toolkit.R.attr.navigationIconTint, com.talrenix.toolkit.R.attr.subtitleCentered, com.talrenix.toolkit.R.attr.titleCentered};
    public static final int[] MATERIAL_CIRCLE_ATTRS = {com.talrenix.toolkit.R.attr.materialCircleRadius};
    public static final int[] BEHAVIOR_OVERLAP_TOP_ATTRS = {com.talrenix.toolkit.R.attr.behavior_overlapTop};
    public static final int[] SHAPEABLE_CORNER_ATTRS = {com.talrenix.toolkit.R.attr.cornerFamily, com.talrenix.toolkit.R.attr.cornerFamilyBottomLeft, com.talrenix.toolkit.R.attr.cornerFamilyBottomRight, com.talrenix.toolkit.R.attr.cornerFamilyTopLeft, com.talrenix.toolkit.R.attr.cornerFamilyTopRight, com.talrenix.toolkit.R.attr.cornerSize, com.talrenix.toolkit.R.attr.cornerSizeBottomLeft, com.talrenix.toolkit.R.attr.cornerSizeBottomRight, com.talrenix.toolkit.R.attr.cornerSizeTopLeft, com.talrenix.toolkit.R.attr.cornerSizeTopRight};
    public static final int[] CARD_VIEW_ATTRS = {com.talrenix.toolkit.R.attr.contentPadding, com.talrenix.toolkit.R.attr.contentPaddingBottom, com.talrenix.toolkit.R.attr.contentPaddingEnd, com.talrenix.toolkit.R.attr.contentPaddingLeft, com.talrenix.toolkit.R.attr.contentPaddingRight, com.talrenix.toolkit.R.attr.contentPaddingStart, com.talrenix.toolkit.R.attr.contentPaddingTop, com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay, com.talrenix.toolkit.R.attr.strokeColor, com.talrenix.toolkit.R.attr.strokeWidth};
    public static final int[] COPLANAR_VIEW_ATTRS = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.talrenix.toolkit.R.attr.backgroundTint, com.talrenix.toolkit.R.attr.behavior_draggable, com.talrenix.toolkit.R.attr.coplanarSiblingViewId, com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay};
    public static final int[] SNACKBAR_ATTRS = {android.R.attr.maxWidth, com.talrenix.toolkit.R.attr.actionTextColorAlpha, com.talrenix.toolkit.R.attr.animationMode, com.talrenix.toolkit.R.attr.backgroundOverlayColorAlpha, com.talrenix.toolkit.R.attr.backgroundTint, com.talrenix.toolkit.R.attr.backgroundTintMode, com.talrenix.toolkit.R.attr.elevation, com.talrenix.toolkit.R.attr.maxActionInlineWidth, com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay};
    public static final int[] TAB_LAYOUT_ATTRS = {com.talrenix.toolkit.R.attr.tabBackground, com.talrenix.toolkit.R.attr.tabContentStart, com.talrenix.toolkit.R.attr.tabGravity, com.talrenix.toolkit.R.attr.tabIconTint, com.talrenix.toolkit.R.attr.tabIconTintMode, com.talrenix.toolkit.R.attr.tabIndicator, com.talrenix.toolkit.R.attr.tabIndicatorAnimationDuration, com.talrenix.toolkit.R.attr.tabIndicatorAnimationMode, com.talrenix.toolkit.R.attr.tabIndicatorColor, com.talrenix.toolkit.R.attr.tabIndicatorFullWidth, com.talrenix.toolkit.R.attr.tabIndicatorGravity, com.talrenix.toolkit.R.attr.tabIndicatorHeight, com.talrenix.toolkit.R.attr.tabInlineLabel, com.talrenix.toolkit.R.attr.tabMaxWidth, com.talrenix.toolkit.R.attr.tabMinWidth, com.talrenix.toolkit.R.attr.tabMode, com.talrenix.toolkit.R.attr.tabPadding, com.talrenix.toolkit.R.attr.tabPaddingBottom, com.talrenix.toolkit.R.attr.tabPaddingEnd, com.talrenix.toolkit.R.attr.tabPaddingStart, com.talrenix.toolkit.R.attr.tabPaddingTop, com.talrenix.toolkit.R.attr.tabRippleColor, com.talrenix.toolkit.R.attr.tabSelectedTextAppearance, com.talrenix.toolkit.R.attr.tabSelectedTextColor, com.talrenix.toolkit.R.attr.tabTextAppearance, com.talrenix.toolkit.R.attr.tabTextColor, com.talrenix.toolkit.R.attr.tabUnboundedRipple};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.talrenix.toolkit.R.attr.fontFamily, com.talrenix.toolkit.R.attr.fontVariationSettings, com.talrenix.toolkit.R.attr.textAllCaps, com.talrenix.toolkit.R.attr.textLocale};
    public static final int[] TEXT_INPUT_FOCUS_ATTRS = {com.talrenix.toolkit.R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.talrenix.toolkit.R.attr.boxBackgroundColor, com.talrenix.toolkit.R.attr.boxBackgroundMode, com.talrenix.toolkit.R.attr.boxCollapsedPaddingTop, com.talrenix.toolkit.R.attr.boxCornerRadiusBottomEnd, com.talrenix.toolkit.R.attr.boxCornerRadiusBottomStart, com.talrenix.toolkit.R.attr.boxCornerRadiusTopEnd, com.talrenix.toolkit.R.attr.boxCornerRadiusTopStart, com.talrenix.toolkit.R.attr.boxStrokeColor, com.talrenix.toolkit.R.attr.boxStrokeErrorColor, com.talrenix.toolkit.R.attr.boxStrokeWidth, com.talrenix.toolkit.R.attr.boxStrokeWidthFocused, com.talrenix.toolkit.R.attr.counterEnabled, com.talrenix.toolkit.R.attr.counterMaxLength, com.talrenix.toolkit.R.attr.counterOverflowTextAppearance, com.talrenix.toolkit.R.attr.counterOverflowTextColor, com.talrenix.toolkit.R.attr.counterTextAppearance, com.talrenix.toolkit.R.attr.counterTextColor, com.talrenix.toolkit.R.attr.endIconCheckable, com.talrenix.toolkit.R.attr.endIconContentDescription, com.talrenix.toolkit.R.attr.endIconDrawable, com.talrenix.toolkit.R.attr.endIconMinSize, com.talrenix.toolkit.R.attr.endIconMode, com.talrenix.toolkit.R.attr.endIconScaleType, com.talrenix.toolkit.R.attr.endIconTint, com.talrenix.toolkit.R.attr.endIconTintMode, com.talrenix.toolkit.R.attr.errorAccessibilityLiveRegion, com.talrenix.toolkit.R.attr.errorContentDescription, com.talrenix.toolkit.R.attr.errorEnabled, com.talrenix.toolkit.R.attr.errorIconDrawable, com.talrenix.toolkit.R.attr.errorIconTint, com.talrenix.toolkit.R.attr.errorIconTintMode, com.talrenix.toolkit.R.attr.errorTextAppearance, com.talrenix.toolkit.R.attr.errorTextColor, com.talrenix.toolkit.R.attr.expandedHintEnabled, com.talrenix.toolkit.R.attr.helperText, com.talrenix.toolkit.R.attr.helperTextEnabled, com.talrenix.toolkit.R.attr.helperTextTextAppearance, com.talrenix.toolkit.R.attr.helperTextTextColor, com.talrenix.toolkit.R.attr.hintAnimationEnabled, com.talrenix.toolkit.R.attr.hintEnabled, com.talrenix.toolkit.R.attr.hintTextAppearance, com.talrenix.toolkit.R.attr.hintTextColor, com.talrenix.toolkit.R.attr.passwordToggleContentDescription, com.talrenix.toolkit.R.attr.passwordToggleDrawable, com.talrenix.toolkit.R.attr.passwordToggleEnabled, com.talrenix.toolkit.R.attr.passwordToggleTint, com.talrenix.toolkit.R.attr.passwordToggleTintMode, com.talrenix.toolkit.R.attr.placeholderText, com.talrenix.toolkit.R.attr.placeholderTextAppearance, com.talrenix.toolkit.R.attr.placeholderTextColor, com.talrenix.toolkit.R.attr.prefixText, com.talrenix.toolkit.R.attr.prefixTextAppearance, com.talrenix.toolkit.R.attr.prefixTextColor, com.talrenix.toolkit.R.attr.shapeAppearance, com.talrenix.toolkit.R.attr.shapeAppearanceOverlay, com.talrenix.toolkit.R.attr.startIconCheckable, com.talrenix.toolkit.R.attr.startIconContentDescription, com.talrenix.toolkit.R.attr.startIconDrawable, com.talrenix.toolkit.R.attr.startIconMinSize, com.talrenix.toolkit.R.attr.startIconScaleType, com.talrenix.toolkit.R.attr.startIconTint, com.talrenix.toolkit.R.attr.startIconTintMode, com.talrenix.toolkit.R.attr.suffixText, com.talrenix.toolkit.R.attr.suffixTextAppearance, com.talrenix.toolkit.R.attr.suffixTextColor};
    public static final int[] TEXT_APPEARANCE_ENFORCE_ATTRS = {android.R.attr.textAppearance, com.talrenix.toolkit.R.attr.enforceMaterialTheme, com.talrenix.toolkit.R.attr.enforceTextAppearance};

    public static final boolean rangeEquals(int aOffset, int bOffset, int byteCount, byte[] a, byte[] b) {
        xa.h_2.e("a", a);
        xa.h_2.e("b", b);
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static String escapeBytes(b1.d_2 bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte b = bytes.g(i);
            switch (b) {
                case '\"':
                    builder.append("\\\"");
                    break;
                case '\'':
                    builder.append("\\'");
                    break;
                case '\\':
                    builder.append("\\\\");
                    break;
                case '\u0007':
                    builder.append("\\a");
                    break;
                case '\b':
                    builder.append("\\b");
                    break;
                case '\t':
                    builder.append("\\t");
                    break;
                case '\n':
                    builder.append("\\n");
                    break;
                case '\u000b':
                    builder.append("\\v");
                    break;
                case '\f':
                    builder.append("\\f");
                    break;
                case '\r':
                    builder.append("\\r");
                    break;
                default:
                    if (b >= 32 && b <= 126) {
                        builder.append((char) b);
                    } else {
                        // Non-printable bytes become a three-digit octal escape.
                        builder.append('\\');
                        builder.append((char) (((b >>> 6) & 3) + 48));
                        builder.append((char) (((b >>> 3) & 7) + 48));
                        builder.append((char) ((b & 7) + 48));
                    }
            }
        }
        return builder.toString();
    }

    public static void playTogetherWithLeadIn(AnimatorSet set, ArrayList list){
        int size = list.size();
        long totalDuration = 0;
        for (int i = 0; i < size; i++) {
            Animator anim = (Animator) list.get(i);
            totalDuration = Math.max(totalDuration, anim.getStartDelay() + anim.getDuration());
        }
        // Empty animator spanning the longest child so the whole set lasts at least that long.
        ValueAnimator leadInAnim = ValueAnimator.ofInt(0, 0);
        leadInAnim.setDuration(totalDuration);
        list.add(0, leadInAnim);
        set.playTogether(list);
    }

    @Override
    public Object a_8() {
        List flags = w1_2.a;
        return nc.t.a().a();
    }

    @Override
    public void e_5(Object value) {
        ((dj0) value).S();
    }

    @Override
    public Object f() {
        return new ConcurrentHashMap();
    }

    @Override
    public a22 i(d5.r_2 fc) throws GeneralSecurityException {
        p22 format = (p22) fc;
        p12 serializer = q22.a;
        b52 keyData = c52.x();
        keyData.j("type.googleapis.com/google.crypto.tink.AesCmacKey");
        e82 key = o32.y();

        e82 params = q32.y();
        params.h();
        q32.B((q32) params.t, format.I);
        q32 builtParams = (q32) params.e();

        key.h();
        o32.D((o32) key.t, builtParams);
        key.h();
        o32.C((o32) key.t, format.H);

        keyData.k(((o32) key.e()).b());

        // Maps the variant to its output prefix type code.
        int code = 0;
        o22 variant = format.J;
        if (o22.b.equals(variant)) {
            code = 2;
        } else if (o22.c.equals(variant)) {
            code = 5;
        } else if (o22.e.equals(variant)) {
            code = 4;
        } else if (o22.d.equals(variant)) {
            code = 3;
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: " + variant);
        }
        keyData.i(code);
        final c52 keyData2 = (c52) keyData.e();
        a22 k = new a22(keyData2);
        return k;
    }
}
