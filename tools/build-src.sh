#!/usr/bin/env bash
# The sources the build compiles: src/main/java less the paths listed in build-excludes.txt
# (one path under src/main/java a line; '#' lines give the reasons), as hard links in $T/build-src.
set -euo pipefail
T=${1:-target}
rm -rf $T/build-src; mkdir -p $T
cp -al src/main/java $T/build-src 2>/dev/null || cp -a src/main/java $T/build-src
{ grep -v '^\s*\(#\|$\)' ${EXCLUDES:-build-excludes.txt} || true; } | (cd $T/build-src && xargs -r rm -f --)
echo "build-src: $(find $T/build-src -name '*.kt' -o -name '*.java' | wc -l) source files"
