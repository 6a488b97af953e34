// Stand-in for AndEngine's Font: draws no glyphs; measures text with a Paint of the asset's Typeface.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private final ITexture mTexture;
	private final Paint mPaint = new Paint();
	private final float mStrokeWidth;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
		mTexture = pTexture;
		mStrokeWidth = pStrokeWidth;
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		mPaint.setStrokeWidth(pStrokeWidth);
	}

	public void load() {
		mTexture.load();
	}

	/** Ascent to descent, plus the stroke's overhang above and below. */
	public float getLineHeight() {
		final Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent + mStrokeWidth;
	}

	/** Advance width of the text plus the stroke's overhang at both ends. */
	public float measureText(final CharSequence pText) {
		return pText.length() == 0 ? 0 : mPaint.measureText(pText, 0, pText.length()) + mStrokeWidth;
	}
}
