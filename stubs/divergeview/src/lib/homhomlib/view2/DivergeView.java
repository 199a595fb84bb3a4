/*
 * Stand-in for DivergeView (lib.homhomlib.view2, the floating-hearts view; not served at the
 * version the code uses). No animation: each started heart takes its bitmap from the provider
 * and is drawn once at the end point, then cleared after a second.
 */
package lib.homhomlib.view2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DivergeView extends View {
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    private DivergeViewProvider provider;
    private PointF endPoint = new PointF();
    private final List<Bitmap> hearts = new ArrayList<>();
    private final Runnable clear = new Runnable() {
        @Override
        public void run() {
            hearts.clear();
            invalidate();
        }
    };

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        this.provider = provider;
    }

    public void setEndPoint(PointF point) {
        endPoint = point;
    }

    /** Hearts on screen now. */
    public int getHeartCount() {
        return hearts.size();
    }

    public void startDiverges(Object obj) {
        Bitmap bitmap = provider == null ? null : provider.getBitmap(obj);
        if (bitmap == null) {
            return;
        }
        hearts.add(bitmap);
        invalidate();
        removeCallbacks(clear);
        postDelayed(clear, 1000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Bitmap heart : hearts) {
            canvas.drawBitmap(heart, endPoint.x - heart.getWidth() / 2f, endPoint.y, null);
        }
    }
}
