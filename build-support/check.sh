#!/usr/bin/env bash
# Developers' quick check: aapt + javac over a private copy of the tree (no Maven run).
# Usage: check.sh [grep pattern]   — prints compiler errors whose block matches the pattern.
set -uo pipefail
repo=/work/main
cache=/tmp/checkcache
pat=${1:-.}
exec 9>/tmp/checkcache.lock
flock 9
if [ ! -f $cache/ready ]; then
    rm -rf $cache; mkdir -p $cache/lib $cache/testlib $cache/res
    (cd $repo && mvn -o -q dependency:build-classpath -Dmdep.outputFile=$cache/cp.raw -Dmdep.includeScope=test) >/dev/null
    tr ':' '\n' < $cache/cp.raw | grep -v '\.aar$' | paste -sd: > $cache/cp.txt
    pk=()
    for a in $repo/target/aar/main/*.aar; do
        d=$cache/res/$(basename $a .aar); mkdir -p $d; unzip -q -o $a -d $d
        for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $cache/lib -x 'META-INF/*' 2>/dev/null; done
        [ -s $d/R.txt ] && pk+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n 1)")
    done
    for a in $repo/target/aar/test/*.aar; do
        [ -f $repo/target/aar/main/$(basename $a) ] && continue
        d=$(mktemp -d); unzip -q -o $a -d $d; [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $cache/testlib -x 'META-INF/*' 2>/dev/null
    done
    (IFS=:; echo "${pk[*]}") > $cache/packages
    touch $cache/ready
fi
flock -u 9
t=$(mktemp -d /tmp/check.XXXX)
trap 'rm -rf $t' EXIT
mkdir -p $t/r $t/main $t/test
resargs=(); for d in $cache/res/*/res; do resargs+=(-S $d); done
aapt package -f -m --auto-add-overlay -M $repo/src/main/AndroidManifest.xml -S $repo/src/main/res "${resargs[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(cat $cache/packages)" -J $t/r > $t/aapt.log 2>&1 \
    || { echo "== aapt failed:"; grep -v '^$' $t/aapt.log | head -60; }
rm -f $t/r/com/mineren/nbjz/Manifest.java
find $repo/src/main/java $repo/stubs/lib $t/r -name '*.java' 2>/dev/null > $t/main.list
javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 8 -d $t/main -cp "$cache/lib:$(cat $cache/cp.txt)" @$t/main.list > $t/main.log 2>&1
find $repo/src/test/java $repo/stubs/server/java -name '*.java' 2>/dev/null > $t/test.list
if [ -s $t/test.list ]; then
    javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 --release 17 -d $t/test -cp "$t/main:$cache/lib:$cache/testlib:$(cat $cache/cp.txt)" @$t/test.list > $t/test.log 2>&1
fi
cat $t/main.log $t/test.log 2>/dev/null | awk -v pat="$pat" '
    /^\/.*\.java:[0-9]+: error:/ { if (blk != "" && blk ~ pat) print blk; blk = $0; next }
    /^[0-9]+ errors?$/ { next }
    { blk = blk "\n" $0 }
    END { if (blk != "" && blk ~ pat) print blk }'
echo "== total: $(grep -c ': error:' $t/main.log 2>/dev/null) main errors, $(grep -c ': error:' $t/test.log 2>/dev/null) test errors"
