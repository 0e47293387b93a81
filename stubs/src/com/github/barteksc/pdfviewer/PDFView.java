package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for android-pdf-viewer's PDFView (2.8 API). It renders nothing: load() records the file,
 * checks that it is a PDF and counts its page objects (pages packed in compressed object streams are
 * not seen), then calls onLoad and onPageChange with the default page, or onPageError when the file
 * is missing or is not a PDF.
 */
public class PDFView extends RelativeLayout {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private File file;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The file last loaded. */
    public File getFile() {
        return file;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Runs synchronously on the caller's thread, so every listener fires before load() returns;
     * the library decodes the document on a background task and calls its listeners later.
     */
    private void load(Configurator c) {
        file = c.file;
        pageCount = 0;
        currentPage = 0;
        String text;
        try {
            text = readLatin1(c.file);
        } catch (IOException e) {
            // A file that cannot be read goes to the page-error listener here; the library reports
            // load failures to the onError listener instead.
            if (c.onPageErrorListener != null) c.onPageErrorListener.onPageError(c.defaultPage, e);
            return;
        }
        if (!text.startsWith("%PDF-")) {
            if (c.onPageErrorListener != null) {
                c.onPageErrorListener.onPageError(c.defaultPage, new IOException("not a PDF file: " + c.file));
            }
            return;
        }
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) pageCount++;
        currentPage = Math.max(0, Math.min(c.defaultPage, pageCount - 1));
        if (c.onLoadCompleteListener != null) c.onLoadCompleteListener.loadComplete(pageCount);
        if (c.onPageChangeListener != null) c.onPageChangeListener.onPageChanged(currentPage, pageCount);
    }

    private static String readLatin1(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, "ISO-8859-1");
        } finally {
            in.close();
        }
    }

    /** What fromFile(..) returns: the load options, applied by load(). */
    public class Configurator {

        private final File file;
        private int defaultPage;
        /**
         * Spacing and annotation rendering are stored but never read, since nothing is drawn; the
         * library applies both when rendering.
         */
        private int spacing;
        private boolean annotationRendering;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageErrorListener) {
            this.onPageErrorListener = onPageErrorListener;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
