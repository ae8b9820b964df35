/*
 * Runs one of ten numbered jobs, or a default job for any other taskId, each casting the single
 * payload to the type that job expects and returning either Unit or a built value. The jobs
 * include rescheduling work after a database transaction, building a database open helper, copying
 * certificates, listing class path roots, handing a task to a shared queue and running the next
 * queued ValueSupplier. The class path job does most of the work: it turns file URLs into
 * directory entries and, for jar manifests, reads the jar's ZIP central directory itself to build
 * a file system over the filtered entries. Nothing is cached between calls, so each invoke repeats
 * its job.
 */
package com.galvimex.textmessages

import android.database.sqlite.SQLiteOpenHelper
import androidx.fragment.app.Fragment
import androidx.room.SharedSQLiteStatement
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Lambda

/**
 * Pairs an untyped payload with a job selector; the payload's runtime type must match what the
 * chosen branch casts it to, or invoke fails with ClassCastException.
 */
class SwitchedTask(
    val payload: Any?,
    val taskId: Int,
) : Lambda<Any?>(0), ValueSupplier {
    /**
     * Dispatches on taskId. Any value outside 0 to 9, including negatives, falls to the default
     * branch and is treated as a TaskWorker.
     */
    override fun invoke(): Any? {
        when (this.taskId) {
            0 -> {
                val workContinuationImpl = this.payload as WorkManagerImpl
                val workDatabase: WorkDatabase = workContinuationImpl.workDatabase
                // The transaction runs to completion before rescheduling starts, so the
                // rescheduler reads the database as the transaction left it.
                workDatabase.runInTransaction(WorkDatabaseTransaction(workDatabase, workContinuationImpl))
                WorkSpecRescheduler.reschedule(
                    workContinuationImpl.configuration,
                    workContinuationImpl.workDatabase,
                    workContinuationImpl.schedulers,
                )
                return Unit
            }
            1 -> {
                val databaseOpenParams: DatabaseOpenParams =
                    this.payload as DatabaseOpenParams
                val openHelper: SQLiteOpenHelper =
                    if (databaseOpenParams.name == null || !databaseOpenParams.noBackup) {
                        DatabaseOpenHelper(
                            databaseOpenParams.context,
                            databaseOpenParams.name,
                            SchemaConfig(24),
                            databaseOpenParams.errorHandler,
                            databaseOpenParams.allowDestructive,
                        )
                    } else {
                        // The name becomes a child of noBackupFilesDir, e.g. name "app.db" becomes
                        // "<noBackupFilesDir>/app.db" as an absolute path.
                        DatabaseOpenHelper(
                            databaseOpenParams.context,
                            File(
                                databaseOpenParams.context.noBackupFilesDir,
                                databaseOpenParams.name,
                            ).absolutePath,
                            SchemaConfig(24),
                            databaseOpenParams.errorHandler,
                            databaseOpenParams.allowDestructive,
                        )
                    }
                // Write-ahead logging is set on the helper before it is returned, so callers get
                // it already configured.
                openHelper.setWriteAheadLoggingEnabled(databaseOpenParams.writeAheadLogging)
                return openHelper
            }
            // Branches 2 and 3 only cast the payload and hand it back unchanged.
            2 -> return this.payload as List<*>
            3 ->
                return this.payload as Fragment
            4 -> {
                val valueHolder = this.payload as ValueHolder
                val lazyCertificates = valueHolder.target as ValueProvider
                // The certificate list is pulled from the provider on every call, not stored.
                val certificates = lazyCertificates.get() as Iterable<*>
                // Presizes the list to the element count; each element is cast one by one, so a
                // non-certificate element stops the copy with ClassCastException.
                val arrayList = ArrayList<X509Certificate>(CollectionUtils.count(certificates))
                for (element in certificates) {
                    arrayList.add(element as X509Certificate)
                }
                return arrayList
            }
            5 -> {
                val sourceHolder = this.payload as SourceHolder
                return SourceAdapter(sourceHolder)
            }
            6 -> {
                val classLoader = this.payload as ClassLoader
                // Resources for the empty name give the class path roots; only those with the file
                // protocol become entries, and all others are dropped.
                val resources = classLoader.getResources("")
                val arrayList2 = Collections.list(resources)
                val arrayList3 = ArrayList<ClassPathEntry>()
                for (url in arrayList2) {
                    val classPathEntry =
                        if (url.protocol != "file") {
                            null
                        } else {
                            val fileSystemProvider = FileSystemProvider.instance
                            val path = PathConverter.convert(File(url.toURI()))
                            ClassPathEntry(
                                fileSystemProvider,
                                path,
                            )
                        }
                    if (classPathEntry == null) {
                        continue
                    }
                    arrayList3.add(classPathEntry)
                }
                // Jar-based roots are found through their manifests, one URL per jar that contains
                // one.
                val resources2 = classLoader.getResources("META-INF/MANIFEST.MF")
                val arrayList4 = Collections.list(resources2)
                val arrayList5 = ArrayList<ClassPathEntry>()
                for (url2 in arrayList4) {
                    val urlString = url2.toString()
                    val classPathEntry2 =
                        if (!urlString.startsWith("jar:file:", false)) {
                            null
                        } else {
                            val separatorIndex = urlString.indexOf("!")
                            if (separatorIndex != -1) {
                                // Cutting from index 4 to the "!" strips "jar:" and the in-jar
                                // path, e.g. "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives
                                // "file:/a/b.jar".
                                val substring = urlString.substring(4, separatorIndex)
                                val jarPath =
                                    PathConverter.convert(File(URI.create(substring)))
                                val fileSystemProvider2 = FileSystemProvider.instance
                                val source = fileSystemProvider2.open(jarPath)
                                val zipFileSystem =
                                    try {
                                        // The end of central directory record is at least 22
                                        // bytes, so scanning starts at its latest possible
                                        // position; a file shorter than that is rejected.
                                        var scanOffset = source.size() - 22
                                        if (scanOffset < 0L) {
                                            throw IOException("not a zip: size=" + source.size())
                                        }
                                        // The backward scan covers at most 65536 bytes before the
                                        // first candidate, never below 0, e.g. size 100 gives
                                        // scanOffset 78 and stopOffset 0.
                                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                        var commentLength = 0
                                        lateinit var eocdRecord: ZipEocdRecord
                                        // Scan backwards for the end of central directory record (0x06054b50).
                                        while (true) {
                                            // Each candidate offset opens a fresh buffered source,
                                            // closed in the finally block whether or not the
                                            // signature matched.
                                            val bufferedZipSource = SourceBuffers.buffer(source.source(scanOffset))
                                            try {
                                                if (bufferedZipSource.readIntLe() == 101010256) {
                                                    val diskNumber = bufferedZipSource.readShortLe().toInt() and 0xffff
                                                    val diskWithCentralDir = bufferedZipSource.readShortLe().toInt() and 0xffff
                                                    val entriesOnDisk = (bufferedZipSource.readShortLe().toInt() and 0xffff).toLong()
                                                    val totalEntries = (bufferedZipSource.readShortLe().toInt() and 0xffff).toLong()
                                                    // Only single-disk archives are accepted: both disk
                                                    // numbers must be 0 and the on-disk entry count must
                                                    // equal the total.
                                                    if (entriesOnDisk != totalEntries || diskNumber != 0 || diskWithCentralDir != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    // The skipped 4 bytes are the central directory
                                                    // size, which this code does not use.
                                                    bufferedZipSource.skip(4L)
                                                    val centralDirectoryStart =
                                                        bufferedZipSource.readIntLe().toLong() and 0xffffffffL
                                                    commentLength = bufferedZipSource.readShortLe().toInt() and 0xffff
                                                    eocdRecord = ZipEocdRecord(
                                                        entriesOnDisk,
                                                        centralDirectoryStart,
                                                        commentLength,
                                                    )
                                                    bufferedZipSource.skip(commentLength.toLong())
                                                    break
                                                }
                                            } finally {
                                                bufferedZipSource.close()
                                            }
                                            // Moving back one byte at a time; passing stopOffset
                                            // without a match means the file is not treated as a
                                            // zip.
                                            scanOffset -= 1L
                                            if (scanOffset < stopOffset) {
                                                throw IOException(
                                                    "not a zip: end of central directory signature not found",
                                                )
                                            }
                                        }
                                        // A Zip64 locator, when present, sits 20 bytes before the
                                        // end record, so that position is probed only if it is
                                        // above offset 0.
                                        val zip64LocatorOffset = scanOffset - 20
                                        if (zip64LocatorOffset > 0L) {
                                            val locatorSource = SourceBuffers.buffer(source.source(zip64LocatorOffset))
                                            try {
                                                // Zip64 end of central directory locator (0x07064b50).
                                                if (locatorSource.readIntLe() == 117853008) {
                                                    val diskWithZip64Record =
                                                        locatorSource.readIntLe()
                                                    val zip64EocdOffset =
                                                        locatorSource.readLongLe()
                                                    // The locator's total disk count must be 1 and its
                                                    // Zip64 record must be on disk 0, matching the
                                                    // single-disk rule above.
                                                    if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    val bufferedZipSource2 = SourceBuffers.buffer(
                                                        source
                                                            .source(zip64EocdOffset),
                                                    )
                                                    val zip64Record =
                                                        try {
                                                            val intLe =
                                                                bufferedZipSource2.readIntLe()
                                                            // Zip64 end of central directory record (0x06064b50).
                                                            if (intLe != 101075792) {
                                                                throw IOException("bad zip: expected " + ZipFormat.toHexString(101075792) + " but was " + ZipFormat.toHexString(intLe))
                                                            }
                                                            // The skipped 12 bytes are the record's size field
                                                            // and the two version fields.
                                                            bufferedZipSource2.skip(12L)
                                                            val diskNumber =
                                                                bufferedZipSource2.readIntLe()
                                                            val diskWithCentralDir =
                                                                bufferedZipSource2.readIntLe()
                                                            val entryCount =
                                                                bufferedZipSource2.readLongLe()
                                                            if (entryCount != bufferedZipSource2.readLongLe() ||
                                                                diskNumber != 0 || diskWithCentralDir != 0
                                                            ) {
                                                                throw IOException("unsupported zip: spanned")
                                                            }
                                                            // The skipped 8 bytes are the central directory
                                                            // size; only the offset after it is kept.
                                                            bufferedZipSource2.skip(
                                                                8L,
                                                            )
                                                            val offset =
                                                                bufferedZipSource2.readLongLe()
                                                            // The comment length from the classic record is
                                                            // carried over, since the Zip64 record does not
                                                            // replace it.
                                                            ZipEocdRecord(
                                                                entryCount,
                                                                offset,
                                                                commentLength,
                                                            )
                                                        } catch (th3: Throwable) {
                                                            CloseableUtils.closeFinally(
                                                                bufferedZipSource2,
                                                                th3,
                                                            )
                                                            throw th3
                                                        }
                                                    CloseableUtils.closeFinally(
                                                        bufferedZipSource2,
                                                        null,
                                                    )
                                                    // When the locator matches, the Zip64 counts and
                                                    // offset replace the 16 and 32 bit values read
                                                    // earlier.
                                                    eocdRecord = zip64Record
                                                }
                                            } catch (th2: Throwable) {
                                                CloseableUtils.closeFinally(
                                                    locatorSource,
                                                    th2,
                                                )
                                                throw th2
                                            }
                                            CloseableUtils.closeFinally(
                                                locatorSource,
                                                null,
                                            )
                                        }
                                        // From here the central directory is read from whichever
                                        // record won, classic or Zip64.
                                        val centralDirectoryOffset = eocdRecord.offset
                                        val arrayList6 = ArrayList<ZipEntryHeader>()
                                        val buffer = SourceBuffers.buffer(
                                            source.source(centralDirectoryOffset),
                                        )
                                        try {
                                            val entryCount = eocdRecord.count
                                            var i = 0L
                                            // Reads exactly the recorded number of entries; a
                                            // count of 0 leaves the list empty and still builds a
                                            // file system.
                                            while (i < entryCount) {
                                                val zipEntryHeader =
                                                    ZipFormat.readEntry(buffer)
                                                // Every entry's local header must lie before the
                                                // central directory, otherwise the archive is
                                                // rejected.
                                                if (zipEntryHeader.offset >= centralDirectoryOffset) {
                                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                                }
                                                // Only names ResourceFilter accepts are kept; all
                                                // entries are still read so the buffer advances past
                                                // each one.
                                                if (ResourceFilter.accepts(zipEntryHeader.name)) {
                                                    arrayList6.add(zipEntryHeader)
                                                }
                                                i++
                                            }
                                        } catch (th: Throwable) {
                                            CloseableUtils.closeFinally(
                                                buffer,
                                                th,
                                            )
                                            throw th
                                        }
                                        CloseableUtils.closeFinally(
                                            buffer,
                                            null,
                                        )
                                        val map = ZipFormat.toMap(arrayList6)
                                        ZipFileSystem(
                                            jarPath,
                                            fileSystemProvider2,
                                            map,
                                        )
                                    } catch (th4: Throwable) {
                                        CloseableUtils.closeFinally(
                                            source,
                                            th4,
                                        )
                                        throw th4
                                    }
                                // On success the source is closed as well before the entry is
                                // built.
                                CloseableUtils.closeFinally(
                                    source,
                                    null,
                                )
                                ClassPathEntry(
                                    zipFileSystem,
                                    ResourceRoots.ROOT,
                                )
                            } else {
                                null
                            }
                        }
                    if (classPathEntry2 == null) {
                        continue
                    }
                    arrayList5.add(classPathEntry2)
                }
                // The jar entries are passed to the merge ahead of the directory entries.
                return ListUtils.merge(
                    arrayList5,
                    arrayList3,
                )
            }
            7 -> return HiddenMembers.call(this.payload as SharedSQLiteStatement, "createNewStatement")
            8 -> {
                // Builds an empty ChatSession array the same length as the payload array, every
                // slot null.
                return arrayOfNulls<ChatSession>((this.payload as Array<PackageNode>).size)
            }
            9 -> {
                val pendingTask = this.payload as PendingTask
                // The lock guards the check and the handoff together, so a queue set by another
                // thread between them cannot miss this task.
                synchronized(GlobalTaskQueue.lock) {
                    val globalTaskQueue = GlobalTaskQueue.taskQueue

                    if (globalTaskQueue == null) {
                        // With no queue yet, the task is parked in a single slot; a second call
                        // before a queue exists replaces the parked task.
                        GlobalTaskQueue.pendingTask = pendingTask
                    } else {
                        if (globalTaskQueue != null) {
                            globalTaskQueue.enqueue(pendingTask)
                        }
                    }
                }
                return Unit
            }
            else -> {
                val taskWorker = this.payload as TaskWorker
                // The next task is taken first, so the logged size already excludes it; it then
                // runs on this thread.
                val task = taskWorker.queue.take() as ValueSupplier
                DebugLogger.log("Task queue size: " + taskWorker.queue.size + '.')
                task.invoke()
                return Unit
            }
        }
    }
}
