/*
 * Runs the main menu screen: it loads and frees its images, animates a decorative backdrop each
 * tick, draws rows of buttons over it and turns taps into actions on the owning MC object. upData
 * advances the backdrop through upDataBG and then steps a small state machine held in mode and
 * timer, and render draws from those same fields. Mode 0 fades the buttons in, mode 1 accepts taps
 * and shows a short press highlight, and mode 10 fades the buttons out before acting on the chosen
 * button. The backdrop methods take an optional rectangle that is left uncovered, so the backdrop
 * can be drawn around a window.
 */
package com.Welverex.ZombieCity.Stormfighters40052;

import android.content.res.Resources;

import com.zennoza.core.AdunionIns;
import com.zennoza.unions.JoyBannerAdPosition;
import com.g9e.openGL.Image;
import com.g9e.openGL.ImageUtil;
import com.g9e.openGL.WGL;

public class Menu {
    /**
     * Full-screen overlay loaded in the constructor. It is static, so every Menu shares it, and it
     * is drawn at 0,0 between the backdrop and the glows.
     */
    public static Image gg;
    /**
     * Menu state: 0 fades the buttons in, 1 waits for taps, and 10 fades them out and then acts on
     * selectedId. timer counts ticks within the current mode.
     */
    int mode;
    int timer;
    Image bar;
    /**
     * The tapped button: 0 to 4 for a row, 5 and 6 for the two bottom buttons, and -1 after reset.
     */
    int selectedId;
    /**
     * Slots 0 to 6 hold the normal labels and slots 7 to 13 the pressed ones, so a pressed label
     * sits at its index plus 7. The rows use slots 0 to 4, and slots 5 and 6 belong to the bottom
     * buttons.
     */
    Image[] anziImages = new Image[14];
    /**
     * Number of stacked buttons. It sizes both the drawn rows and the tap area; each row is 80
     * pixels tall, starting 40 pixels above btnY.
     */
    int anCount = 5;
    int btnY = 300 ;
    /**
     * Pulsing alpha for the slider bars, bounced between 50 and 255 by alphaStep in upData.
     */
    int alpha;
    int alphaStep;
    Image slider;
    MC mc;
    /**
     * resetBG can run before initBG because it only sets counters and builds the Jian and Lizi
     * helpers, which use no image until they are drawn. init must still be called separately
     * before renderJM, because bar and the labels are loaded only there.
     */
    public Menu( MC mc )
    {
        this.mc = mc;
        resetBG();

        gg = ImageUtil.loadImage("menu_gg.png");
        initBG(mc.res);
    }
    public void init( Resources res )
    {
        bar = ImageUtil.loadImage( "menu_bt.png" );

        anziImages[ 0 ] = ImageUtil.loadImage( "menu_zi11.png" );
        anziImages[ 1 ] = ImageUtil.loadImage( "menu_zi21.png" );
        anziImages[ 2 ] = ImageUtil.loadImage( "menu_zi31.png" );
        anziImages[ 3 ] = ImageUtil.loadImage( "menu_zi41.png" );
        anziImages[ 4 ] = ImageUtil.loadImage( "menu_zi51.png" );
        anziImages[ 5 ] = ImageUtil.loadImage( "menu_zi61.png" );
        anziImages[ 6 ] = ImageUtil.loadImage( "menu_zi71.png" );

        anziImages[ 7 ] = ImageUtil.loadImage( "menu_zi12.png" );
        anziImages[ 8 ] = ImageUtil.loadImage( "menu_zi22.png" );
        anziImages[ 9 ] = ImageUtil.loadImage( "menu_zi32.png" );
        anziImages[ 10 ] = ImageUtil.loadImage( "menu_zi42.png" );
        anziImages[ 11 ] = ImageUtil.loadImage( "menu_zi52.png" );
        anziImages[ 12 ] = ImageUtil.loadImage( "menu_zi62.png" );
        anziImages[ 13 ] = ImageUtil.loadImage( "menu_zi72.png" );
    }
    Image glow1,glow2;
    Image flash;
    Image background;
    Image jianImage;
    Jian jian1,jian2;
    Image text1Image,text2Image;
    Image dot;
    Image [] tmImages = new Image[3];
    Image[] gouImages = new Image[3];
    /**
     * Loads every image used by the backdrop, the glows and the buttons. freeBG releases this same
     * set.
     */
    public void initBG( Resources res )
    {
        glow1 = ImageUtil.loadImage( "menu_guang1.png" );
        glow2 = ImageUtil.loadImage( "menu_guang2.png" );
        flash = ImageUtil.loadImage( "menu_tx.png" );
        background = ImageUtil.loadImage( "menu_bc.png" );
        jianImage = ImageUtil.loadImage( "menu_jian.png" );

        text1Image = ImageUtil.loadImage( "menu_txzi1.png" );
        text2Image = ImageUtil.loadImage( "menu_txzi2.png" );

        dot = ImageUtil.loadImage( "menu_ld.png" );

        tmImages[ 0 ] = ImageUtil.loadImage( "menu_tm1.png" );
        tmImages[ 1 ] = ImageUtil.loadImage( "menu_tm2.png" );
        tmImages[ 2 ] = ImageUtil.loadImage( "menu_tm3.png" );

        gouImages[0] = ImageUtil.loadImage("ui/zy_kquan.png");
        gouImages[1] = ImageUtil.loadImage("ui/zy_ksj.png");
        gouImages[2] = ImageUtil.loadImage("ui/zy_kuang2.png");
        slider = ImageUtil.loadImage("menu_tuo.png");

        btn11 = ImageUtil.loadImage("menu_an11.png");
        btn12 = ImageUtil.loadImage("menu_an12.png");
        btn21 = ImageUtil.loadImage("menu_an21.png");
        btn22 = ImageUtil.loadImage("menu_an22.png");
    }

    /**
     * Releases only what init loaded; the backdrop images stay until freeBG is called.
     */
    public void free( )
    {
        ImageUtil.deleteImage( bar );
        bar = null;
        for( int i = 0; i < anziImages.length; i++ ) {
            ImageUtil.deleteImage( anziImages[ i ] );
            anziImages[ i ] = null;
        }
    }

    public void freeBG(  )
    {
        ImageUtil.deleteImage( glow1 ); ImageUtil.deleteImage(glow2);
        glow1 = null; glow2 = null;
        ImageUtil.deleteImage( flash ); ImageUtil.deleteImage( background ); ImageUtil.deleteImage( jianImage );
        flash = null; background = null; jianImage = null;
        ImageUtil.deleteImage( text1Image ); ImageUtil.deleteImage( text2Image ); ImageUtil.deleteImage( dot );
        text1Image = null; text2Image = null; dot = null;
        for( int i = 0; i < tmImages.length; i++ ){
            ImageUtil.deleteImage( tmImages[ i ] ); tmImages[ i ] = null;
        }
        for( int i = 0; i < gouImages.length; i++ ){
            ImageUtil.deleteImage( gouImages[ i ] ); gouImages[ i ] = null;
        }
        ImageUtil.deleteImage( slider );
        slider = null;
        ImageUtil.deleteImage(btn11); ImageUtil.deleteImage(btn12); ImageUtil.deleteImage(btn21); ImageUtil.deleteImage(btn22);
        btn11 = null; btn12 = null; btn21 = null; btn22 = null;
    }

    /**
     * Re-enters the menu at the fade-in stage: mode 0 with timer 0 gives renderJM an alpha of 5,
     * which rises by 25 per tick. It also sets the owner's canvasIndex to 10 and shows the banner
     * ad at the top left. resetBG is not called, so the backdrop animation carries on from where
     * it was.
     */
    public void reset(  )
    {
        mode = 0;
        timer = 0;
        selectedId = -1;

        alpha = 255;
        alphaStep = 10;
        mc.canvasIndex = 10;

        AdunionIns.GetInstance(MID.mid).ShowBannerAd(JoyBannerAdPosition.POS_LEFT_TOP);
    }

    /**
     * Draws in layers: the backdrop, then the gg overlay, then the glows, and last the buttons, so
     * the buttons stay on top.
     */
    public void render(  )
    {
        renderBG();
        Tools.drawBitmap(gg, 0, 0, -1);
        renderBGG();

        switch( mode )
        {
            // Mode 10 counts timer down by 2 from 10, so the alpha falls 255, 205, 155 and so on.
            // Mode 0 counts up from 0 to 9, giving 5 up to 230, before mode 1 draws at a full 255.
            case 10:
            case 0:
                renderJM(timer*25 + 5);
                break;
            case 1:
                renderJM( 255 );
                break;
        }
    }

    Image btn11,btn12,btn21,btn22;
    /**
     * Draws the five button rows, the two bottom buttons and the slider bars, with the overall
     * alpha a ORed into the low byte of each colour. In mode 1 a pressed button swaps to btn12 or
     * btn22 and to its pressed label, with alpha (15 + 60*timer)*a/255; with a = 255 this gives
     * 255 at timer 4 and 75 at timer 1.
     */
    public void renderJM( int a ) {
        int col = 0xffffff00 | a;
        Tools.drawBitmap( bar, 3, 80, col );

        for( int i = 0; i < anCount; i++ ) {
            // Each row sits 80 pixels below the one before it. With btnY 300, row 0's label is at
            // y 285 and its button at y 267.
            Tools.drawBitmap( anziImages[ i ], 180, btnY - 15 + i * 80, col );

            if( timer > 0 && selectedId == i && mode == 1 ) {
                col = ( 15 + 60 * timer ) * a / 255;
                col = 0xffffff00 | col;
                Tools.paintMImage( btn12, 240, btnY - 38 + i * 80, 149, col);
                Tools.drawBitmap( anziImages[ i + 7 ], 146, btnY - 50 + i * 80, col );
                Tools.drawBitmap( btn12, 96, btnY - 38 + i * 80, col );
                // Restores the normal colour so the later rows and buttons are not drawn with the
                // pressed alpha.
                col = 0xffffff00 | a;
            }
            else{
                Tools.drawBitmap( btn11, 96, btnY - 33 + i * 80, col );
                Tools.paintMImage( btn11, 240, btnY - 33 + i * 80, 144, col);
            }
        }
        // Bottom-left button: it is selectedId 5, and its pressed label is in slot 12.
        Tools.drawBitmap( anziImages[ 5 ], 80, 717, col );
        if( timer > 0 && selectedId == 5 && mode == 1 ) {
            col = ( 15 + 60 * timer ) * a / 255;
            col = 0xffffff00 | col;
            Tools.drawBitmap(btn22,42,697,col);
            Tools.paintMImage(btn22, 120, 697, 78, col);
            Tools.drawBitmap( anziImages[ 12 ], 59, 681, col );
            col = 0xffffff00 | a;
        }
        else {
            Tools.drawBitmap(btn21,42,697,col);
            Tools.paintMImage(btn21, 120, 697, 78, col);
        }
        // Bottom-right button: it is selectedId 6, and its pressed label is in slot 13.
        Tools.drawBitmap( anziImages[ 6 ], 320, 717, col );
        if( timer > 0 && selectedId == 6 && mode == 1 ) {
            col = ( 15 + 60 * timer ) * a / 255;
            col = 0xffffff00 | col;
            Tools.drawBitmap(btn22,282,697,col);
            Tools.paintMImage(btn22, 360, 697, 78, col);
            Tools.drawBitmap( anziImages[ 13 ], 299, 681, col );
            col = 0xffffff00 | a;
        }
        else {
            Tools.drawBitmap(btn21,282,697,col);
            Tools.paintMImage(btn21, 360, 697, 78, col);
        }

        // The slider bars pulse with the alpha field as well as fading with a; for example, a 255
        // and alpha 50 gives 50.
        col = a * alpha / 255;
        col = 0xffffff00 | col;
        // One bar lies just below the last row (y 660 with five rows) and the other just above the
        // first row (y 232).
        Tools.drawBitmap( slider, 114, btnY + anCount*80 - 40, col );
        Tools.paintMImage( slider, 240, btnY + anCount*80 - 40, 126, col );

        Tools.paintM2Image( slider, 114, btnY - 40 - 28, 28, col );
        Tools.paintRotateImage( slider, 240, btnY - 40 - 28, 180, 126, 28, col );
    }

    /**
     * Advances one tick: the backdrop first, then the slider pulse, then the mode machine. A tap
     * in touchDown sets timer to 4, and mode 1 counts it down. At 0 it either starts the fade-out
     * (mode 10 with timer 10) or, for buttons 4 and 5, shows an ad at once and stays in mode 1.
     * Mode 10 then takes five ticks before it acts.
     */
    public void upData(  )
    {
        upDataBG();

        alpha += alphaStep;
        if( alpha >= 255 ) {
            alpha = 255; alphaStep = -Math.abs( alphaStep );
        }
        else if( alpha <= 50 ) {
            alpha = 50; alphaStep = Math.abs( alphaStep );
        }
        switch( mode )
        {
            case 0:
                timer++;
                // After 10 ticks the fade-in is done and taps are accepted.
                if( timer >= 10 ) {
                    timer = 0; mode = 1;
                }
                break;
            case 10:  //消失
                timer -= 2;
                if( timer <= 0 ) {
                    // Only case 1 calls this class's own reset, which returns the menu to mode 0.
                    // The other cases call reset or newGame on other objects held by mc and leave
                    // mode at 10.
                    switch( selectedId ) {
                        case 0:
                            mc.game.newGame(); mc.sp.reset();
                            break;
                        case 1:
                            AdunionIns.GetInstance(MID.mid).ShowAds("gamescore");
                            reset();
                            break;
                        case 2:
                            mc.about.reset();
                            break;
                        case 3:
                            mc.ph.reset(0);
                            break;
                        case 6:
                            mc.seting.reset(10); //右下角
                            break;
                        default: ;
                    }
                }
                break;
            case 1:
                // In mode 1, timer is above 0 only after a tap, so idle ticks do nothing here.
                if( timer > 0 )
                {
                    timer--;
                    if( timer <= 0 ) {
                        switch( selectedId ) {
                            case 0:

                                mode = 10; timer = 10;
                                break;
                            case 1:
                                mode = 10; timer = 10;
                                break;

                            case 2:
                                mode = 10; timer = 10;
                                break;
                            case 3 :
                                mode = 10; timer = 10;
                                break;
                            case 4:
                                AdunionIns.GetInstance(MID.mid).ShowAds("gamemore");
                                break;
                            case 5:
                                // canvasIndex 9 is set before the exit ad is shown, and the menu
                                // itself stays in mode 1.
                                mc.canvasIndex = 9;
                                AdunionIns.GetInstance(MID.mid).ShowAds("gameexit");
                                break;
                            case 6:
                                mode = 10; timer = 10;
                                break;
                            default: ;
                        }
                    }
                }
                break;
        }
    }

    int bgAlpha;
    int bgAlphaStep;
    /**
     * Restarts every backdrop animation from its first frame and builds fresh Jian and Lizi
     * helpers. The constructor calls it before any image is loaded.
     */
    public void resetBG(  )
    {
        bgAlpha = 255;
        bgAlphaStep = 8;
        flashVy = 0;
        flashY = -100;
        backgroundX = 0;
        tmTimer = 0;
        resetTM();

        jian1 = new Jian( 240, 675, 1 );
        jian2 = new Jian( 240, 710, 2 );
        //text1,text2,text3
        text1Count = 0;
        text1Width = 0;
        text1Timer = 0;

        text2X = -100;
        text2Y = 300;
        text2Mode = 0;
        text2Timer = 0;

        text3Alpha = 255;
        text3AlphaStep = 20;

        for( int i = 0; i < sparks.length; i++  ) {
            // The first sparks get an x anywhere from -200 to 800, so the screen is already
            // populated; Lizi.reset alone would start them all beyond the left edge.
            sparks[ i ] = new Lizi( MC.ran.nextFloat() * 1000 - 200 );
        }
    }

    int text1Count, text1Width, text1Timer;
    int text3Alpha, text3AlphaStep;
    int text2X, text2Y;
    int text2Mode;
    int text2Timer;
    Lizi[] sparks = new Lizi[ 3 ];
    public void renderBG( )
    {
        renderBG( 255 );
    }

    /**
     * With no window, all four coordinates are passed as zero and the whole screen is filled.
     */
    public void renderBG( int a )
    {
        renderBG( 0, 0, 0, 0, a );
    }

    public void renderBG( float l, float t, float r, float b )
    {
        renderBG( l, t, r, b, 255 );
    }

    /**
     * Draws the animated backdrop with overall alpha a. When l, t, r and b are all 0, the dark
     * fill covers the screen. Otherwise it covers only the four bands around the rectangle from
     * l,t to r,b, leaving that window open, and the texts, sparks and flash are skipped, reset or
     * cut so they stay out of it. The coordinates may be given in either order, since they are
     * swapped into l <= r and t <= b.
     */
    public void renderBG( float l, float t, float r, float b, int a )
    {
        int col = 0xffffff00 | a;
        if( l == 0 && r == 0 && t == 0 && b == 0 ) {
            WGL.getSingle().drawRect( 0, 0, MC.SW, MC.SH, 0x04212900 | a );
        }
        else {
            if( l > r ) {
                float tmp = l; l = r; r = tmp;
            }
            if( t > b ) {
                float tmp = t; t = b; b = tmp;
            }
            WGL.getSingle().drawRect( 0, 0, MC.SW, t, 0x04212900 | a );
            WGL.getSingle().drawRect( 0, b, MC.SW, MC.SH - b, 0x04212900 | a );
            WGL.getSingle().drawRect( 0, 0, l, MC.SH, 0x04212900 | a );
            WGL.getSingle().drawRect( r, 0, MC.SW, MC.SH, 0x04212900 | a );
        }

        // Ten rows 7 pixels apart, each showing one of three images chosen by tmIds; resetTM picks
        // new ones every 3 to 5 ticks.
        for( int i = 0; i < 10; i++  ) {
            Tools.drawBitmap( tmImages[ tmIds[ i ] ], 60, 560 + i * 7, col );
        }

        //背景划动
        for( int i = 0; i < 23; i++ ) {
            // 23 tiles, each 22 wide, span 506 pixels starting at backgroundX. upDataBG keeps
            // backgroundX between -22 and -1, so the strip always covers that span and its
            // scrolling repeats every 22 pixels.
            Tools.drawBitmap( background, backgroundX + i * 22, 680, col );
        }

        jian1.render( a );jian2.render( a );
        //text1 text2 text3
        if( !( l < 460 && r > 295 && t < 483 && b > 375 ) ) {
            // Once all nine 12-pixel rows are shown, the text fades as text1Timer counts down:
            // alpha a*(5+5*text1Timer)/255 gives 255 at 50 and 10 at 1.
            if( text1Count >= 9 ) {
                col = 0xffffff00 | a * ( 5 + 5 * text1Timer ) / 255;
                Tools.drawBitmap( text2Image, 295, 375, col );
                col = 0xffffff00 | a;
            }
            else {
                // Finished rows are drawn whole, then the current row is drawn up to text1Width.
                // For example, text1Count 3 and width 60 draws source rows 0 to 36 across the full
                // width of 165 and rows 36 to 48 up to x 60.
                if( text1Count > 0 )
                    Tools.paintImage( text2Image, 295, 375, 0, 0, 165, 12 * text1Count, col );
                Tools.paintImage( text2Image, 295, 375 + 12 * text1Count, 0, 12 * text1Count, text1Width, 12 * text1Count + 12, col );
            }
        }
        // text2Mode 3 has no case here, so the image stays hidden until upDataBG restarts mode 0.
        if( !( l < 145 && t < 385 && b > 330 ) ) {
            switch( text2Mode ) {
                case 0:
                case 1:
                    Tools.paintSizeBitmap( text2Image, text2X, 300, 85, 55, col );
                    break;
                case 2:
                    // In mode 2 text2Timer falls from 15, so the alpha stays at a until the timer
                    // drops below 10 and then fades: with a 255, it is 230 at 9 and 30 at 1.
                    if( text2Timer < 10 ) {
                        col = 0xffffff00 | a * ( 5 + 25 * text2Timer ) / 255;
                    }
                    Tools.paintSizeBitmap( text2Image, text2X, text2Y, 85, 55, col );
                    col = 0xffffff00 | a;
                    break;
            }
        }
        // text3Alpha makes this label blink. It is skipped when the window overlaps x 70 to 294
        // and y 210 to 258.
        if( !( l < 294 && r > 70 && t < 258 && b > 210 ) ) {
            col = 0xffffff00 | a * text3Alpha / 255;
            Tools.drawBitmap( text1Image, 70, 210, col );
            col = 0xffffff00 | a;
        }

        //边线
        WGL.getSingle().drawRect( 15, 90, 3, 695, 0x1a1d400 | a );
        // Together with the line before it, these four 3-pixel lines frame the area from 15,90 to
        // 465,785.
        WGL.getSingle().drawRect( 462, 90, 3, 695, 0x1a1d400 | a );
        WGL.getSingle().drawRect( 15, 90, 450, 3, 0x1a1d400 | a );
        WGL.getSingle().drawRect( 15, 782, 450, 3, 0x1a1d400 | a );

        //粒子
        for( int i = 0; i < sparks.length; i++  ) {
            // With a window set, a spark that has passed l within 17 pixels of the window's rows
            // is sent back beyond the left edge before it is drawn.
            if( !( l == 0 && r == 0 && t == 0 && b == 0 ) && sparks[ i ].x + 16 > l && sparks[ i ].y > t - 17 && sparks[ i ].y < b + 17 ) {
                sparks[ i ].reset();
            }
            sparks[ i ].render( a );
        }

        //flash
        if( l == 0 && r == 0 && t == 0 && b == 0 ) {
            // The flash is a band 93 pixels tall drawn from x 21. While it overlaps the window's
            // rows, only the parts left of l and right of r are drawn, plus the slice above t or
            // below b when it straddles an edge.
            Tools.drawBitmap( flash, 21, flashY, col );
        }
        else if( flashY >= t && flashY <= b - 93 ) {
            Tools.paintImage( flash, 21, flashY, 0, 0, l - 21, 93, col );
            Tools.paintImage( flash, r, flashY, r - 21, 0, 438, 93, col );
        }
        else if( flashY > t - 93 && flashY < t ) {
            Tools.paintImage(flash, 21, flashY, 0, 0, l - 21, 93, col);
            Tools.paintImage( flash, r, flashY, r - 21, 0, 438, 93, col );

            // Slice above the window, using source rows 0 to t - flashY. For example, flashY 300
            // and t 330 draws its top 30 rows between l and r.
            Tools.paintImage( flash, l, flashY, l - 21, 0, r - 21, t - flashY, col );
        }
        else if( flashY > b - 93 && flashY < b ) {
            Tools.paintImage( flash, 21, flashY, 0, 0, l - 21, 93, col );
            Tools.paintImage( flash, r, flashY, r - 21, 0, 438, 93, col );

            // Slice below the window: it starts at y b and takes source rows from b - flashY to
            // 93.
            Tools.paintImage( flash, l, b, l - 21, b - flashY, r - 21, 93, col );
        }
        else {
            Tools.drawBitmap( flash, 21, flashY, col );
        }
    }
    public void renderBGG(  )
    {
        renderBGG( 255 );
    }
    /**
     * The glows pulse with bgAlpha (100 to 255) scaled by alpha. glow1 repeats six times in
     * 128-pixel steps from y 75, drawn at x 422 and, through paintMImage, at x 0. glow2 repeats
     * four times across the width, at y 742 and, through paintM2Image, at y 75.
     */
    public void renderBGG( int alpha )
    {
        int c;
        c = bgAlpha * alpha / 255;
        c = 0xffffff00 | c;

        for( int i = 0; i < 6; i++ ) {
            Tools.drawBitmap( glow1, 422, 75 + 128 * i, c );
            Tools.paintMImage( glow1, 0, 75 + 128 * i, 58, c );
        }
        for( int i = 0; i < 4; i++ ) {
            Tools.drawBitmap( glow2, 0 + 128 * i, 742, c );
            Tools.paintM2Image( glow2, 0 + 128 * i, 75, 58, c );
        }
    }

    float flashY, flashVy;
    int backgroundX;
    int tmTimer;
    byte[] tmIds = new byte[ 10 ];
    /**
     * Steps each backdrop animation forward one tick; these are the fields that renderBG and
     * renderBGG read.
     */
    public void upDataBG(  )
    {
        bgAlpha += bgAlphaStep;
        if( bgAlpha > 255 ) {
            bgAlpha = 255;
            bgAlphaStep = -Math.abs( bgAlphaStep );
        }
        else if( bgAlpha < 100 ) {
            bgAlpha = 100;
            bgAlphaStep = Math.abs( bgAlphaStep );
        }

        flashY += flashVy;
        if( flashY <= -100 ) {
            // The flash bounces between -100 and 900 at a random 15 to 25 pixels per tick in each
            // direction.
            flashY = -100; flashVy = MC.ran.nextFloat() * 10  + 15;
        }
        else if( flashY >= 900 ) {
            flashY = 900; flashVy = -MC.ran.nextFloat() * 10 - 15;
        }

        tmTimer--;
        if( tmTimer <= 0 ) {
            resetTM();
            // Math.abs of nextInt() % 3 gives 0 to 2, so the next reshuffle comes 3 to 5 ticks
            // later.
            tmTimer = Math.abs( MC.ran.nextInt() % 3 ) + 3;
        }

        backgroundX += 3;
        // Starting from 0, the first tick gives 3, which wraps to -19. After that the value stays
        // within -22 to -1.
        if( backgroundX >= 0 ) {
            backgroundX -= 22;
        }

        jian1.updata();jian2.updata();

        // Each row takes 9 ticks to widen by 20 per tick past 165, so all nine rows appear in 81
        // ticks. They then stay for 50 ticks before the text starts again.
        if( text1Count < 9 ) {
            text1Width += 20;
            if( text1Width >= 165 ) {
                text1Width = 0; text1Count++;
                if( text1Count >= 9 ) {
                    text1Timer = 50;
                }
            }
        }
        else {
            text1Timer--;
            if( text1Timer <= 0 ) {
                text1Count = 0; text1Width = 0;
            }
        }
        // text2 cycle: mode 0 slides in from x -100 at 20 per tick and reaches 60 after 8 ticks.
        // Mode 1 holds for 20 ticks, mode 2 drifts down 2 pixels per tick for 15 ticks while
        // fading, and mode 3 hides the image and restarts the cycle.
        switch( text2Mode ) {
            case 0:
                text2X += 20;
                if( text2X >= 60 ) {
                    text2X = 60;
                    text2Y = 300;
                    text2Mode = 1;
                    text2Timer = 0;
                }
                break;
            case 1:
                text2Timer++;
                if( text2Timer >= 20 ) {
                    text2Timer =  15; text2Mode = 2;
                }
                break;
            case 2:
                text2Y += 2;
                text2Timer--;
                if( text2Timer <= 0 ) {
                    text2Timer = 0;
                    text2Mode = 3;
                }
                break;
            case 3:
                text2Timer++;
                // text2X is still 60 from mode 0, so this test passes on the first tick and the
                // cycle restarts at once.
                if( text2X >= 10 ) {
                    text2X = -100;
                    text2Y = 300;
                    text2Timer = 0;
                    text2Mode = 0;
                }
                break;
        }
        // text3Alpha bounces between 0 and 255, picking a new random step of 10 to 29 in size at
        // each end.
        text3Alpha += text3AlphaStep;
        if( text3Alpha >= 255 ) {
            text3Alpha = 255;
            text3AlphaStep = (int)( -MC.ran.nextFloat() * 20  - 10);
        }
        else if( text3Alpha <= 0 ) {
            text3Alpha = 0;
            text3AlphaStep = (int)( MC.ran.nextFloat() * 20  + 10);
        }

        for( int i = 0; i < sparks.length; i++  ) {
            sparks[ i ].upData();
        }
    }

    /**
     * Picks one of the three tmImages for each of the ten rows.
     */
    public void resetTM( )
    {
        for( int i = 0; i < tmIds.length; i++ ) {
            tmIds[ i ] = (byte)Math.abs( MC.ran.nextInt() % 3 );
        }
    }

    /**
     * Only mode 1 with no press in progress (timer 0) takes taps, so a tap during the 4-tick
     * highlight or during either fade is ignored. A tap on the button column maps to its row; a
     * tap below y 680, left or right of x 240, maps to button 5 or 6. Each press sets timer to 4
     * and plays sound 1, and upData acts on it later.
     */
    public void touchDown( float x, float y )
    {
        switch( mode )
        {
            case 0:

                break;
            case 1:
                if( timer == 0 ) {
                    if( x > 60 && x < 420 && y > btnY - 40 && y < btnY - 40 + anCount * 80 ) {
                        // With btnY 300, y 350 gives (350 - 260) / 80 = 1, the second row. The
                        // area test keeps the result within 0 to anCount - 1.
                        selectedId = (int)( (y - btnY + 40) / 80);
                        timer = 4;

                        MC.gameSound(1);
                    }
                    else if( y > 680 && x < 240 ) {
                        selectedId = 5;
                        timer = 4;

                        MC.gameSound(1);
                    }
                    else if( y > 680 && x > 240 ) {
                        selectedId = 6;
                        timer = 4;

                        MC.gameSound(1);
                    }
                }
                break;
        }
    }
    public void touchUp( float x, float y )
    {
    }
    public void touchMove( float x, float y )
    {
    }
    /**
     * One spark: two flickering dots with a trail line behind them, moving right from beyond the
     * left edge. reset gives it a new row, a speed of 30 to 100, a trail of 100 to 200 and a dot
     * spacing of 40 to 80.
     */
    class Lizi{
        float x, y;
        float speed, length, spacing;

        Lizi( float x ) {
            reset();
            // Overrides the x that reset just chose, so the caller can place the spark.
            this.x = x;
        }

        void reset(   ) {
            x = - MC.ran.nextFloat() * 170  - 30;
            y = MC.ran.nextFloat() * 800;

            speed = MC.ran.nextFloat() * 70 + 30;
            length = MC.ran.nextFloat() * 100 + 100;
            spacing = MC.ran.nextFloat() * 40 + 40;
        }

        void render( int alpha ) {
            int c;
            c = 0xffffff | alpha;

            // The trail runs length pixels to the left of x, at 153/255 of the given alpha.
            WGL.getSingle().drawRect( x - length, y, length, 2, 0x1a1d400 | alpha * 153 / 255 );
            // Each dot gets its own random brightness every frame, 100 to 254 before scaling by
            // alpha, which makes it flicker.
            c = ( Math.abs( MC.ran.nextInt() % ( 255 - 100 ) ) + 100 ) * alpha / 255;
            c = 0xffffff00 | c;

            Tools.drawBitmap( dot, x - 16, y - 17, c );
            c = ( Math.abs( MC.ran.nextInt() % ( 255 - 100 ) ) + 100 ) * alpha / 255;
            c = 0xffffff00 | c;
            Tools.drawBitmap( dot, x - 16 - spacing, y - 17, c );
        }

        void upData(   ) {
            x += speed;

            // Past x 1000 the spark starts over at the left with new random values.
            if( x > 1000 ) {
                reset();
            }
        }
    }

    /**
     * A marker that moves along a horizontal line. It creeps right while waiting, then speeds
     * toward a random target, slowing as it nears it, and then waits again.
     */
    class Jian{
        float x, y;
        int timer;
        int mode;
        int id;

        float targetX;
        float speed;

        Jian( float x, float y, int id ) {
            this.x = x; this.y = y; this.id = id;

            mode = 0;
            timer = 0;
        }

        void render( int alpha ) {
            int c;
            c = 0xffffff00 | alpha;

            // id 1 uses drawBitmap offset by 12 and 11, and id 2 uses paintM2Image; any other id
            // draws nothing.
            if( id == 1 ) {
                Tools.drawBitmap( jianImage, x - 12, y - 11, c );
            }
            else if( id == 2 ) {
                Tools.paintM2Image( jianImage, x - 11, y, 11, c );
            }
        }
        void updata(   ) {
            switch( mode ) {
                case 0:
                    x += 3;
                    timer--;
                    if( timer <= 0 ) {
                        // nextInt() % 2 is 0 for even values and 1 or -1 for odd ones, so each
                        // direction is picked about half the time. Targets lie 50 to 300 pixels
                        // away and are kept within 50 to 330.
                        if( MC.ran.nextInt() % 2 == 0 ) {
                            targetX = x + MC.ran.nextFloat() * 250 + 50;
                            if( targetX > 330 ) targetX = 330;
                        }
                        else {
                            targetX = x - MC.ran.nextFloat() * 250 - 50;
                            if( targetX < 50 ) targetX = 50;
                        }
                        speed = 3;
                        mode = 1;
                    }
                    break;
                case 1:
                    if( x < targetX ) {
                        x += speed;

                        // Speed rises by 1 per tick up to 10 while the marker is more than 40
                        // short of the target, then falls back toward 3 for the approach.
                        if( x < targetX - 40 ) {
                            if( speed < 10 ) speed += 1;
                        }
                        else if( speed > 3 ) speed -= 1;

                        // Passing the target snaps x onto it and starts a wait of 5 to 19 ticks in
                        // mode 0.
                        if( x > targetX ) {
                            x = targetX;
                            mode = 0;
                            timer = (int)( MC.ran.nextFloat() * 15 + 5 );
                        }
                    }
                    else {
                        // A leftward move starts with the speed of 3 set in mode 0, so the marker
                        // first steps right. It then turns as speed drops by 1 per tick, down to
                        // as low as -10, and slows back to -1 once within 40 of the target.
                        x += speed;

                        if( x > targetX + 40 ) {
                            if( speed > -10 ) speed -= 1;
                        }
                        else if( speed < -1 ) speed += 1;


                        if( x < targetX ) {
                            x = targetX;
                            mode = 0;
                            timer = (int)( MC.ran.nextFloat() * 15 + 5 );
                        }
                    }
                    break;
            }
        }
    }
}
