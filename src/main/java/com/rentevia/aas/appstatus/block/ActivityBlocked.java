/*
 * Shows a blocking screen styled from a BlockedStyle passed as a serializable intent extra. When
 * that extra is missing or of another type, it uses a default style built from remote-config
 * texts. Views are resolved through getCachedView, which memoizes findViewById results in
 * viewCache, so every lookup depends on the content view set at the start of onCreate. Optional
 * colors, typefaces and header settings are applied only when non-null, leaving the layout's own
 * values otherwise. Title, description and button text always receive a value. The close button's
 * clicks go to a ClickHandler.
 */
package com.rentevia.aas.appstatus.block;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rentevia.apc.R;

import java.io.Serializable;
import java.util.LinkedHashMap;

import ui.style.BlockedStyle;

import app.remoteconfig.RemoteConfigRepository;
import app.remoteconfig.RemoteTexts;

import handlers.ClickHandler;

public final class ActivityBlocked extends Activity {
	public static final int DEFAULT_FLAGS = 0;
	public static final String EXTRA_STYLE = "EXTRA_STYLE";

	/**
	 * Maps view ids to views already found; it is filled only by getCachedView, one entry per id
	 * on first successful lookup.
	 */
	public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

	@Override
	public final void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		// Must run before any getCachedView call, since findViewById searches this layout and a
		// lookup made earlier would return null and fail at the casts below.
		setContentView( R.layout.activity_blocked );
		// The texts of this default style are the fallbacks used below, so its title, description
		// and button must stay non-null.
		// They come from the remote config, which itself falls back to the R.string.blocking_* texts.
		RemoteTexts texts = new RemoteConfigRepository( this ).getTexts();
		BlockedStyle defaultStyle = new BlockedStyle(
			new BlockedStyle.TextStyle( texts.getBlockingTitle(), 6 ), new BlockedStyle.TextStyle( texts.getBlockingDescription(), 6 ), new BlockedStyle.ButtonStyle( texts.getBlockingButton(), 14 ), 17
		);
		// getExtras returns null for an intent without extras, which leads to the null branch and
		// so to the default style.
		Bundle extras = getIntent().getExtras();
		Serializable extraStyle;
		if ( extras != null ) {
			extraStyle = extras.getSerializable( "EXTRA_STYLE" );
		} else {
			extraStyle = null;
		}

		// The instanceof test rejects both null and a serializable of another class, so either
		// case falls back to defaultStyle instead of throwing ClassCastException.
		BlockedStyle style = extraStyle instanceof BlockedStyle ? ( BlockedStyle )extraStyle : null;
		if ( style == null ) {
			style = defaultStyle;
		}

		Integer backgroundColor = style.backgroundColor;
		if ( backgroundColor != null ) {
			( ( ConstraintLayout )this.getCachedView( R.id.clBlockedRoot ) ).setBackgroundColor( backgroundColor );
		}

		BlockedStyle.HeaderStyle header = style.header;
		// With a header, the image view is shown (0 is View.VISIBLE). Without one it is set to 8,
		// View.GONE, so it takes no layout space.
		if ( header != null ) {
			( ( ImageView )this.getCachedView( R.id.ivBlockedHeader ) ).setVisibility( 0 );
			Integer headerBackgroundColor = header.backgroundColor;
			if ( headerBackgroundColor != null ) {
				( ( ImageView )this.getCachedView( R.id.ivBlockedHeader ) ).setBackgroundColor( headerBackgroundColor );
			}

			Integer imageRes = header.imageRes;
			if ( imageRes != null ) {
				( ( ImageView )this.getCachedView( R.id.ivBlockedHeader ) ).setImageResource( imageRes );
			}
		} else {
			( ( ImageView )this.getCachedView( R.id.ivBlockedHeader ) ).setVisibility( 8 );
		}

		// Texts fall back to the default style when missing.
		TextView titleView = ( TextView )this.getCachedView( R.id.tvBlockedTitle );
		BlockedStyle.TextStyle title = style.title;
		String text;
		// The assignment inside the condition reads title.text only when title is non-null. A
		// title present with null text still shows the default text, yet its own color and
		// typeface below are applied.
		if ( title == null || ( text = title.text ) == null ) {
			text = defaultStyle.title.text;
		}
		titleView.setText( text );
		// Color and typeface come only from the chosen style, never from defaultStyle, so a
		// missing title style keeps the layout's look.
		if ( title != null ) {
			Integer textColor = title.textColor;
			if ( textColor != null ) {
				( ( TextView )this.getCachedView( R.id.tvBlockedTitle ) ).setTextColor( textColor );
			}

			Typeface typeface = title.typeface;
			if ( typeface != null ) {
				( ( TextView )this.getCachedView( R.id.tvBlockedTitle ) ).setTypeface( typeface );
			}
		}

		TextView descriptionView = ( TextView )this.getCachedView( R.id.tvBlockedDescription );
		BlockedStyle.TextStyle description = style.description;
		String descriptionText;
		if ( description == null || ( descriptionText = description.text ) == null ) {
			descriptionText = defaultStyle.description.text;
		}
		descriptionView.setText( descriptionText );
		if ( description != null ) {
			Integer textColor = description.textColor;
			if ( textColor != null ) {
				( ( TextView )this.getCachedView( R.id.tvBlockedDescription ) ).setTextColor( textColor );
			}

			Typeface typeface = description.typeface;
			if ( typeface != null ) {
				( ( TextView )this.getCachedView( R.id.tvBlockedDescription ) ).setTypeface( typeface );
			}
		}

		Button buttonView = ( Button )this.getCachedView( R.id.bBlockedClose );
		BlockedStyle.ButtonStyle button = style.button;
		String buttonText;
		// Same fallback as the title: a button style with null text shows the default button text
		// but keeps its own colors and typeface.
		if ( button == null || ( buttonText = button.text ) == null ) {
			buttonText = defaultStyle.button.text;
		}
		buttonView.setText( buttonText );
		if ( button != null ) {
			Integer buttonBackgroundColor = button.backgroundColor;
			if ( buttonBackgroundColor != null ) {
				( ( Button )this.getCachedView( R.id.bBlockedClose ) ).setBackgroundColor( buttonBackgroundColor );
			}

			Integer buttonTextColor = button.textColor;
			if ( buttonTextColor != null ) {
				( ( Button )this.getCachedView( R.id.bBlockedClose ) ).setTextColor( buttonTextColor );
			}

			Typeface buttonTypeface = button.typeface;
			if ( buttonTypeface != null ) {
				( ( Button )this.getCachedView( R.id.bBlockedClose ) ).setTypeface( buttonTypeface );
			}
		}

		( ( Button )this.getCachedView( R.id.bBlockedClose ) ).setOnClickListener( new ClickHandler( 1, this ) );
	}

	/**
	 * computeIfAbsent calls findViewById once per id and stores the view. Under the Map contract a
	 * null result is not stored, so a failed lookup is retried on the next call and returns null
	 * again.
	 */
	public final View getCachedView( int id ) {
		return this.viewCache.computeIfAbsent( id, ( key ) -> {
			int viewId = key;
			View view = this.findViewById( viewId );
			return view;
		});
	}
}
