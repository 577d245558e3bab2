/*
 * Packs a file or directory tree into a ZIP archive and extracts an archive into a target
 * directory. The public zip opens the output stream and hands it to the private recursive zip,
 * which adds one entry per directory (name ending in "/") and one per file, copying file bytes
 * through a fixed buffer. The public unzip walks the entries in order and passes each to the
 * private unzip, which first checks with checkEntryPath that the entry resolves inside the target
 * directory, then creates directories or writes the file. Each stream is closed in a finally
 * block, and failures during close are ignored.
 */
package cn.teldavel.tools.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * ZIP打包工具类
 **/
public class ZipUtil
{
	/**
	 * Buffer length of 5120 bytes, shared by the compress and extract copy loops.
	 */
	private static final int BUFFER_SIZE = 5 * 1024;
	
    /**
     * 压缩文件和文件夹
     * @param zipFilename	输出ZIP文件名称
     * @param file			待压缩的文件或文件夹
     * @param base			ZIP保存路径
     * @throws Exception
     */
    public static void zip(String zipFilename, File file, String base) throws Exception
    {
        ZipOutputStream zout = null;
        try
        {
            zout = new ZipOutputStream(new DataOutputStream(new FileOutputStream(zipFilename)));
            zip(zout, file, base);
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            if (zout != null){
            	try{
                    // Closing the ZipOutputStream finishes the archive, so an archive whose stream
                    // is not closed is incomplete.
                    zout.close();
            	}catch(Exception e){
            	}
            }
        }
    }

    /**
     * 解压缩文件
     * @param zipFilename	输入ZIP文件名称
     * @param targetDir		解压后的目标文件夹
     * @throws Exception
     */
    public static void unzip(String zipFilename, String targetDir) throws Exception
    {
        unzip(new File(zipFilename), targetDir);
    }

    /**
     * 解压缩文件
     * @param zipFile		输入ZIP文件
     * @param targetDir		解压后的目标文件夹
     * @throws Exception
     */
    public static void unzip(File zipFile, String targetDir) throws Exception
    {
        ZipInputStream zin = null;
        try
        {
            zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
            ZipEntry entry = null;
            // Each getNextEntry positions the shared stream at that entry's data, so the private
            // unzip reads only the current entry's bytes.
            while ((entry = zin.getNextEntry()) != null) {
                unzip(zin, entry, targetDir);
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            if (zin != null)
            {
            	try{
                    zin.close();
            	}catch(Exception e){
            	}
            }
        }

    }

    private static void zip(ZipOutputStream zout, File file, String base) throws Exception
    {
        if (file.isDirectory())
        {
            File[] files = file.listFiles();
            // With base "docs" this adds entry "docs/" and the children become "docs/a.txt" and so
            // on; with an empty base the children get bare names.
            zout.putNextEntry(new ZipEntry(base + "/"));
            base = (base.length() == 0 ? "" : base + "/");
            for (int i = 0; i < files.length; i++) {
                zip(zout, files[i], base + files[i].getName());
            }
        }
        else{
            zout.putNextEntry(new ZipEntry(base));
            BufferedInputStream in = null;
            try
            {
                in = new BufferedInputStream(new FileInputStream(file));
                int nRead = 0;
                byte[] buffer = new byte[BUFFER_SIZE];
                // read returns -1 at the end of the file, which ends the loop; every chunk read is
                // written to the current entry.
                while ( (nRead = in.read(buffer, 0, BUFFER_SIZE)) >= 0) {
                    zout.write(buffer, 0, nRead);
                }
                zout.flush();
            }
            catch (Exception ex)
            {
                throw ex;
            }
            finally
            {
                if (in != null){
                	try{
                		in.close();
                	}catch(Exception e){
                	}
                }
            }
        }
    }

    /**
     * 校验解压路径必须位于目标文件夹内
     */
    private static void checkEntryPath(String targetDir, String entryName) throws Exception
    {
        // Canonical paths resolve "." and ".." segments, so the two paths are compared in their
        // final form.
        String targetPath = new File(targetDir + File.separator).getCanonicalPath();
        // The trailing separator keeps a sibling such as "/outside" from passing as being inside
        // "/out".
        String prefix = targetPath.endsWith(File.separator) ? targetPath : targetPath + File.separator;
        String entryPath = new File(targetDir + File.separator + entryName).getCanonicalPath();
        // With targetDir "/out" and entry "../etc/x", entryPath is "/etc/x", which fails both
        // tests and is rejected.
        if (!entryPath.equals(targetPath) && !entryPath.startsWith(prefix))
        {
            throw new Exception("Illegal zip entry: " + entryName);
        }
    }

    private static void unzip(ZipInputStream zin, ZipEntry entry, String targetDir) throws Exception
    {
        // The check runs before any directory is created or file is written, so a rejected entry
        // leaves nothing on disk.
        checkEntryPath(targetDir, entry.getName());
        if (entry.isDirectory())
        {
            File dir = new File(targetDir + File.separator + entry.getName());
            if (!(dir.exists() && dir.isDirectory()))
            {
                dir.mkdirs();
            }
        }
        else
        {
            BufferedOutputStream bout = null;
            try
            {
                String zipFilename = entry.getName();
                // For "a/b/c.txt" the index is 3, so targetDir/a/b is created. A name without "/"
                // (index -1) or with a leading "/" (index 0) only ensures that targetDir itself
                // exists.
                int index = zipFilename.lastIndexOf('/');
                if (index > 0)
                {
                    String dirName = zipFilename.substring(0, index);
                    File dir = new File(targetDir + File.separator + dirName);
                    if (! (dir.exists() && dir.isDirectory()))
                    {
                        dir.mkdirs();
                    }
                }else{
                    File dir = new File(targetDir);
                    if (! (dir.exists() && dir.isDirectory()))
                    {
                        dir.mkdirs();
                    }
                }
                bout = new BufferedOutputStream(new FileOutputStream(targetDir + File.separator + entry.getName()));
                int nRead = 0;
                byte[] buffer = new byte[BUFFER_SIZE];
                // The ZipInputStream returns -1 at the end of the current entry, not the end of
                // the archive, so only this entry's bytes are written.
                while ( (nRead = zin.read(buffer, 0, BUFFER_SIZE)) >= 0) {
                    bout.write(buffer, 0, nRead);
                }
            }
            catch (Exception ex)
            {
                throw ex;
            }
            finally
            {
                if (bout != null){
                	try{
                		bout.close();
                	}catch(Exception e){
                	}
                }
            }
        }
    }

}
